/*
 * Holds one static composition local, created once when the class loads, whose default comes from
 * ConfigBuilder(19).
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ReaderConfigHolder {
    public static final ProvidableCompositionLocal config;

    static {
        ProvidableCompositionLocal instance = new StaticProvidableCompositionLocal(new ConfigBuilder(19));
        config = instance;
    }
}
