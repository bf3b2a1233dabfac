package unnamed

/** The reader's typography settings as the preferences hold them (ReaderSettingsStore.readSettings). */
data class PageSource(
    @JvmField val fontSize: Int,
    @JvmField val lineHeight: Float,
    @JvmField val paddingPx: Int,
    @JvmField val fontKey: String,
)
