/*
 * Offers two suspend entry points on the app container: one publishes fetched upgrade info, the
 * other runs a polling sync.
 */
package unnamed

internal class UpgradeFetcher(private val repository: AppContainer) {

    suspend fun checkUpgrade() {
        // A null fetch result returns early and leaves the upgrade state unchanged.
        val upgradeBean = repository.upgradeChecker.value.fetchUpgrade() ?: return
        repository.upgradeState.updateState(null, upgradeBean)
    }

    suspend fun pollSync() {
        repository.syncManager().sync(SyncMode.POLLING)
    }
}
