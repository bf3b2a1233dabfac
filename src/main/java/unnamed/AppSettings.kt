package unnamed

/** The region and server environment that the sign-in and region screens follow. */
data class AppSettings(val region: Region, val environment: ServerEnvironment)
