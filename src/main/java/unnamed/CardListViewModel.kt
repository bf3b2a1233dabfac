/*
 * Holds the reader screen's state as flows and starts loading it as soon as it is created.
 * Settings changes go through saveSettings, which writes to the preferences DataStore and then
 * publishes what it reads back, so settings always shows the stored values rather than the
 * requested ones. Font selection goes through SelectFontKeyReference, while applyFontKey only has
 * an effect after settings has loaded.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import teltarel.cubox.ink.data.db.entities.CardEntity

/**
 * The reader's view model for the card [categoryId]: opening it (CacheSyncJob: settings with font fallback, the
 * card, the reading figures, the open reported, the read flag), the typography settings and fonts, where the page
 * is, the position waiting to be saved, and fullscreen.
 */
class CardListViewModel(@JvmField val dataSource: AppContainer, @JvmField val categoryId: String) : ViewModel() {
    /** The card, once loaded. */
    @JvmField val countState = MutableStateFlow<CardEntity?>(null)

    /** The typography settings, once read. */
    @JvmField val settings = MutableStateFlow<PageSource?>(null)

    /** The account's reading figures (StatsRepository). */
    @JvmField val statsState = MutableStateFlow<Any?>(null)

    @JvmField val layoutState = MutableStateFlow(PageInfo(0, 0, true, false))

    /** The position the page reported last, saved by PageChangeTask. */
    @JvmField @Volatile var pendingRequest: PositionState? = null

    /**
     * Properties initialise in declaration order, and accountState takes its starting fullscreen
     * value from this, so it must stay above that field.
     */
    @JvmField val readerSettings = dataSource.readerSettings

    /** Whether the reader is fullscreen. */
    @JvmField val accountState = MutableStateFlow(readerSettings.fullscreen)

    /** A message for the reader to show (the offline font message). */
    @JvmField val cardState = MutableStateFlow<String?>(null)

    /** Whether a font is being downloaded. */
    @JvmField val loading = MutableStateFlow(false)

    init {
        // Starting the load from init means it begins when the view model is created and runs in
        // viewModelScope.
        Coroutines.launch(viewModelScope, null, CacheSyncJob(this, null), 3)
    }

    /** Applies the font [fontKey] once it is available (downloading it if needed), then calls [onDone]. */
    fun selectFontKey(fontKey: String, onDone: () -> Unit) {
        SelectFontKeyReference(this).invoke(fontKey, onDone)
    }

    /** Applies and saves the font [fontKey] with the other settings as they are. */
    fun applyFontKey(fontKey: String) {
        // While settings is still null, nothing is saved, so a font applied before loading
        // finishes is dropped.
        settings.value?.let { saveSettings(it.copy(fontKey = fontKey)) }
    }

    /** Saves [source] (CoroutineBlock 3 keeps each value within its range) and applies what was saved. */
    fun saveSettings(source: PageSource) {
        // Each call launches its own coroutine, so two quick saves run concurrently, and the flow
        // ends up with whichever read-back finishes last.
        viewModelScope.launch {
            // edit suspends until the change is written, so the read on the next line sees the
            // kept values, not the raw ones passed in.
            dataSource.settings().dataStore.edit(CoroutineBlock(source, null, 3) as suspend (MutablePreferences) -> Unit)
            settings.value = dataSource.settings().readSettings()
        }
    }
}
