/*
 * Builds the app's services lazily and hands each one out through a getter, so nothing is built
 * until it is first asked for. Most are kept for the life of the container once made. The network
 * module is rebuilt whenever the stored server address differs from the one it was built with, and
 * each api() or markApi() call creates a new Retrofit proxy from it. regionRepository() returns a
 * new repository on every call.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.StringRes
import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.api.UpgradeBean
import teltarel.cubox.ink.data.db.CuboxDatabase
import teltarel.cubox.ink.data.region.RegionRepository

/**
 * The app's services, built by CuboxApp and shared by its screens and jobs. Each one is made on first use; the
 * network follows the server address setting (SettingsRepository.setServerUrl).
 */
class AppContainer(val app: CuboxApp) {
    private val databaseLazy = lazy { Room.databaseBuilder(app, CuboxDatabase::class.java, DATABASE_NAME).build() }
    private val settingsLazy = lazy { ReaderSettingsStore(app) }
    private val settingsRepositoryLazy = lazy { SettingsRepository(app.prefsHolder()) }
    private val accountStoreLazy = lazy { AccountStore(app.prefsHolder()) }
    private val sessionManagerLazy = lazy { SessionManager(this) }
    private val syncManagerLazy = lazy { SyncUseCase(this) }
    /**
     * The cached network module; it is read and replaced only inside the synchronized network().
     */
    private var network: NetworkModule? = null

    /** The reader's fonts, its resource cache, its reading figures and its choices that last from card to card. */
    @JvmField val fontCatalog: Lazy<FontCatalog> = lazy { FontCatalog(this) }
    @JvmField val resourceFetcher = SynchronizedLazy { ResourceFetcher(this) }
    /**
     * statsRepository and readerSettings are built eagerly with the container, unlike the lazy
     * services.
     */
    val statsRepository = StatsRepository(this)
    val readerSettings = ReaderSettings()

    /** Clears the previous account's local data before a sign-in. */
    val userDataCleaner: Lazy<UserDataCleaner> = lazy { UserDataCleaner(this) }

    /** Asks the server for a newer build, at most once a day. */
    val upgradeChecker: Lazy<UpgradeChecker> = lazy { UpgradeChecker(this) }

    /** The newer build that the upgrade check found, for an upgrade prompt (null: none found). */
    val upgradeState = MutableStateFlow<UpgradeBean?>(null)

    /** Retrofit for the server address that is set now (rebuilt when the setting changes). */
    @Synchronized
    fun network(): NetworkModule {
        val url = settingsRepository().serverUrl()
        // The cached module is reused only when its base URL equals the current setting; after
        // setServerUrl changes the address, the next call builds a new module.
        network?.let { if (it.baseUrl == url) return it }
        // The token is passed as a lambda rather than a value, so the module can read the stored
        // token when it needs it instead of fixing it now.
        return NetworkModule(url) { accountStore().token() }.also { network = it }
    }

    fun api(): ApiService = network().retrofit.create(ApiService::class.java)

    fun markApi(): MarkApi = network().retrofit.create(MarkApi::class.java)

    fun database(): CuboxDatabase = databaseLazy.value

    fun settings(): ReaderSettingsStore = settingsLazy.value

    fun settingsRepository(): SettingsRepository = settingsRepositoryLazy.value

    fun regionRepository(): RegionRepository = RegionRepository(this)

    fun accountStore(): AccountStore = accountStoreLazy.value

    fun sessionManager(): SessionManager = sessionManagerLazy.value

    /** The sync of the account's cards, marks and summaries with the server. */
    fun syncManager(): SyncUseCase = syncManagerLazy.value

    fun getString(@StringRes id: Int, vararg args: Any?): String = app.getString(id, *args)

    fun isOnline(): Boolean {
        // A missing ConnectivityManager, active network or capabilities counts as offline. Online
        // means only that the active network has the internet capability, not that it has been
        // validated.
        val connectivity = app.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    companion object {
        const val DATABASE_NAME = "cubox.db"
    }
}
