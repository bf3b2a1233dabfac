/*
 * Configures a window by setting the display cutout mode in its layout attributes to 1.
 */
package unnamed;

import android.view.Window;

public class CutoutWindowConfigurer extends WindowConfigurer {
    @Override
    public void configure(Window window) {
        window.getClass();
        window.getAttributes().layoutInDisplayCutoutMode = 1;
    }
}
