package unnamed;

public abstract class ReaderConfigHolder {
    public static final ReaderConfig config;

    static {
        // Built once, when the class is first initialised, and shared by every reader of config.
        ReaderConfig instance = new ReaderConfig(new ConfigBuilder(19));
        config = instance;
    }
}
