/*
 * Runs a view model's load sequence as a resumable suspend lambda. It reads page settings,
 * replaces an unknown font key with "SystemDefault" and saves that change, then publishes the
 * settings. It loads a card into countState and statistics into statsState, and finally calls the
 * API's open for the category. The integer label records which suspending call is pending; each
 * resume enters the when block at that label, restores locals from the settings, holder, card and
 * marker fields, and falls through the step blocks in order. A card that is not yet read is marked
 * read locally only after a successful response and a follow-up card query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.OpenResponse as CuboxResponse
import teltarel.cubox.ink.data.db.entities.CardEntity as Card
import unnamed.CardMarkDbOperation as CardQuery
import unnamed.CoroutineBlock as SaveSettingsTask

/**
 * The arity 2 given to SuspendLambda matches invoke taking a CoroutineScope and a continuation;
 * owner supplies every flow and data source the steps use.
 */
class CacheSyncJob(
    @JvmField val owner: CardListViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first run, 1 to 6 while one of the step calls is pending, and 7
     * after the open call for an already read card; any other value throws.
     */
    @JvmField var label = 0
    /**
     * Holds the CoroutineScope passed to create; it is set to null before either API call.
     */
    @JvmField var receiver: Any? = null

    /**
     * Builds a fresh instance for each launch, so every run keeps its own label and saved fields.
     */
    override fun create(value: Any?, completion: Continuation<*>) = CacheSyncJob(
        owner, completion as Continuation<Any?>
    ).apply { receiver = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CacheSyncJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var viewModel = owner
        val countState = viewModel.countState
        val categoryId = viewModel.categoryId
        val appContainer = viewModel.dataSource
        val scope = receiver as CoroutineScope?
        var source: PageSource? = null
        var flow: MutableStateFlow<Any?>? = null
        var loaded: Any? = null
        var current: Card? = null
        var flag = 0
        var outcome: Result<CuboxResponse>? = null
        var step: Int

        when (label) {
            0 -> {
                // Rethrows a failure passed in at the very start, so the sequence never begins on
                // a failed result.
                result.getOrThrow()
                val store = appContainer.settings()
                receiver = scope
                label = 1
                loaded = store.readSettings(this)
                // When readSettings suspends, control returns here; the job later resumes at label
                // 1 with the settings as the result.
                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                step = 1
            }
            1 -> {
                loaded = result.getOrThrow()
                step = 1
            }
            2 -> {
                // Resuming after the settings write: the corrected settings were parked in the
                // settings field before suspending.
                source = settings
                result.getOrThrow()
                step = 2
            }
            3 -> {
                flow = holder as MutableStateFlow<Any?>
                loaded = result.getOrThrow()
                step = 3
            }
            4 -> {
                flow = holder as MutableStateFlow<Any?>
                loaded = result.getOrThrow()
                step = 4
            }
            5 -> {
                flag = marker
                current = card
                viewModel = holder as CardListViewModel
                // A failed open call resumes with a failure, and runCatching turns it into a
                // failed outcome, so step 5 returns quietly instead of throwing.
                outcome = runCatching { result.getOrThrow() as CuboxResponse }
                step = 5
            }
            6 -> {
                current = card
                viewModel = holder as CardListViewModel
                result.getOrThrow()
                step = 6
            }
            7 -> {
                try {
                    result.getOrThrow() as CuboxResponse
                } catch (error: Throwable) {
                    // a failed request is ignored
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (step == 1) {
            // unknown fonts fall back to the system default and the change is saved
            source = loaded as PageSource
            var fontName = source.fontKey
            // Example: a stored key missing from FontCatalog.fonts becomes "SystemDefault",
            // differs from the old key and triggers a save; a key already equal to "SystemDefault"
            // stays as it is and nothing is written.
            if (fontName == "SystemDefault" || !FontCatalog.fonts.keys.contains(fontName)) {
                fontName = "SystemDefault"
            }
            if (fontName != source.fontKey) {
                source = source.copy(fontKey = fontName)
                val store = appContainer.settings()
                receiver = scope
                // Saved so that resuming at label 2 can still publish the corrected settings.
                settings = source
                label = 2
                val saved = SettingsWriter.write(SettingsStores.of(store.dataStore), SaveSettingsTask(source, null, 3), this)
                if (saved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            step = 2
        }

        if (step == 2) {
            // Publishes either the stored settings or their corrected copy, whichever path reached
            // this point.
            viewModel.settings.value = source
            val dao = appContainer.database().cardDao()
            receiver = scope
            settings = null
            // The target flow is parked in holder because the query may suspend; label 3 restores
            // it from there.
            holder = countState
            label = 3
            loaded = DatabaseRunner.run(this, CardQuery(categoryId, 0), dao.db, true, false)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            flow = countState as MutableStateFlow<Any?>
            step = 3
        }

        if (step == 3) {
            flow!!.value = loaded
            flow = viewModel.statsState as MutableStateFlow<Any?>
            val repository = appContainer.statsRepository
            receiver = scope
            settings = null
            holder = flow
            label = 4
            // Statistics come from StatsTask run on Schedulers.io, not on the caller's dispatcher.
            loaded = ContextRunner.runIn(Schedulers.io, StatsTask(repository, null, 11), this)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            step = 4
        }

        if (step == 4) {
            flow!!.value = loaded
            current = countState.value as Card?
            if (current == null) return Unit
            // For a card that is already read, open is called with null as the second argument;
            // its result and any failure are discarded and nothing else changes.
            if (current.isRead) {
                try {
                    val api = appContainer.api()
                    receiver = null
                    settings = null
                    holder = null
                    card = null
                    marker = 0
                    label = 7
                    val sent = api.open(categoryId, null, this)
                    if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    sent as CuboxResponse
                } catch (error: Throwable) {
                    // a failed request is ignored
                }
                return Unit
            }
            flag = 0
            outcome = runCatching {
                val api = appContainer.api()
                receiver = null
                settings = null
                holder = viewModel
                card = current
                marker = 0
                label = 5
                val sent = api.open(categoryId, true, this)
                if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                flag = 0
                sent as CuboxResponse
            }
            step = 5
        }

        if (step == 5) {
            val response = outcome!!.getOrNull()
            // A missing or unsuccessful response leaves the card's read flag untouched.
            if (response == null || !response.isSuccess) return Unit
            val dao = viewModel.dataSource.database().cardDao()
            val id = viewModel.categoryId
            receiver = null
            settings = null
            holder = viewModel
            card = current
            marker = flag
            label = 6
            // Runs the card query with mode 3 against the same DAO's database before the local
            // flag flips.
            val saved = DatabaseRunner.run(this, CardQuery(id, 3), dao.db, false, true)
            if (saved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        // Reached either from step 5 without suspending or by resuming at label 6; in the second
        // case current was restored from the card field.
        val updated = current!!.copy(isRead = true)
        viewModel.countState.value = updated
        return Unit
    }

    @JvmField var settings: PageSource? = null
    @JvmField var holder: Any? = null
    @JvmField var card: Card? = null
    @JvmField var marker = 0
}
