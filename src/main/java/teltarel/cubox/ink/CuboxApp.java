/*
 * Holds the process-wide application object: on creation it publishes itself through a static
 * field and builds the dependency container, and it lazily opens one preferences DataStore backed
 * by a file named settings.
 */
package teltarel.cubox.ink;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import unnamed.AppContainer;

public final class CuboxApp extends Application {

    /**
     * Volatile so other threads see the assignment made in onCreate; it stays null until onCreate
     * runs, which MainActivity checks for.
     */
    public static volatile CuboxApp instance;

    public AppContainer container;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        container = new AppContainer(this);
    }

    private DataStore<Preferences> prefs;

    /** The app's preferences: session, region, environment, server address, sync state and reader settings. */
    public synchronized DataStore<Preferences> prefsHolder() {
        // The synchronized method plus this null check create the DataStore once, so every later
        // call returns that same instance for the settings file.
        if (prefs == null) {
            prefs = PreferenceDataStoreFactory.INSTANCE.create(() -> PreferenceDataStoreFile.preferencesDataStoreFile(this, "settings"));
        }
        return prefs;
    }
}
