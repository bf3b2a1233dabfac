package teltarel.cubox.ink;

import android.app.Application;

import unnamed.AppContainer;

public final class CuboxApp extends Application {

    /**
     * Assigned in onCreate. Readers still null-check both this and container.
     */
    public static volatile CuboxApp instance;

    public AppContainer container;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        container = new AppContainer(this);
    }
}
