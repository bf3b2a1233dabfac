package unnamed

/** What started a sync (SyncViewModel calls it SyncTrigger): a pull-to-refresh, the started activity's routine, or the polling. */
enum class SyncMode { MANUAL, FOREGROUND, POLLING }
