/*
 * Reads and writes app settings kept in the Preferences DataStore returned by app.prefsHolder().
 * Each setter hands an edit block for that store to CursorUtil.update. readSettings takes the
 * first emitted Preferences snapshot and builds a PageSource from the reader keys, filling
 * defaults and applying bounds. The companion holds the keys these methods share, and an overload
 * that takes a Continuation lets a caller managing continuations itself start readSettings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import teltarel.cubox.ink.CuboxApp

class ReaderSettingsStore(val app: CuboxApp) {

    /**
     * Created when the store is constructed, from the DataStore's data flow, with this store
     * passed along.
     */
    val settingsSource = CuboxSettingsSource(0, app.prefsHolder().data, this)

    /** The preferences DataStore that these settings live in. */
    val dataStore: DataStore<Preferences> get() = app.prefsHolder()

    suspend fun setToken(token: String) {
        // The edit block writes only the token key.
        CursorUtil.update(app.prefsHolder()) { prefs -> prefs[TOKEN_KEY] = token }
    }

    suspend fun setRegion(code: String, name: String) {
        // Code and English name are written in one edit block; the flag and Chinese-name keys are
        // not touched here.
        CursorUtil.update(app.prefsHolder()) { prefs ->
            prefs[REGION_CODE_KEY] = code
            prefs[REGION_NAME_EN_KEY] = name
        }
    }

    suspend fun setAgreePrivacy(value: Boolean) {
        CursorUtil.update(app.prefsHolder()) { prefs -> prefs[AGREE_PRIVACY_KEY] = value }
    }

    /** Stores a signed-in session: its token and user id (a null one is removed). */
    suspend fun saveSession(token: String?, userId: String?) {
        // A null argument removes its key instead of storing a value, and each of the two keys is
        // handled on its own.
        CursorUtil.update(app.prefsHolder()) { prefs ->
            if (token == null) prefs.remove(TOKEN_KEY) else prefs[TOKEN_KEY] = token
            if (userId == null) prefs.remove(USER_ID_KEY) else prefs[USER_ID_KEY] = userId
        }
    }

    /**
     * Sets the sync state to start from a server time (CoroutineBlock 2): the sync id goes, and a null or empty time
     * syncs all anew.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setSyncTime(time: String?) {
        // The block itself comes from CoroutineBlock in mode 2 with time, and is cast to the
        // edit-block type that CursorUtil.update takes.
        CursorUtil.update(app.prefsHolder(), CoroutineBlock(time, null, 2) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        @JvmField
        val TOKEN_KEY = Key<String>("token")
        @JvmField
        val USER_ID_KEY = Key<String>("user_id")
        @JvmField
        val REGION_CODE_KEY = Key<String>("region_code")
        @JvmField
        val REGION_FLAG_KEY = Key<String>("region_flag")
        @JvmField
        val REGION_NAME_EN_KEY = Key<String>("region_name_en")
        @JvmField
        val REGION_NAME_CN_KEY = Key<String>("region_name_cn")
        @JvmField
        val ENVIRONMENT_KEY = Key<String>("environment")
        @JvmField
        val AGREE_PRIVACY_KEY = Key<Boolean>("agree_privacy")
        @JvmField
        val SYNC_ID_KEY = Key<String>("sync_id")
        @JvmField
        val SYNC_TIME_KEY = Key<String>("sync_time")
        @JvmField
        val LAST_UPDATE_CHECK_EPOCH_DAY_KEY = Key<Long>("last_update_check_epoch_day")
        @JvmField
        val ARTICLE_WARMUP_PENDING_KEY = Key<Int>("article_warmup_pending")
        @JvmField
        val READER_FONT_SIZE_KEY = Key<Int>("reader_font_size")
        @JvmField
        val READER_LINE_HEIGHT_KEY = Key<Float>("reader_line_height")
        @JvmField
        val READER_PADDING_PX_KEY = Key<Int>("reader_padding_px")
        @JvmField
        val READER_FONT_KEY_KEY = Key<String>("reader_font_key")
    }

    /** [readSettings] called with its continuation, as a hand-written state machine (CacheSyncJob) calls it. */
    @JvmName("readSettingsFrom")
    fun readSettings(completion: Continuation<Any?>): Any? = suspend { readSettings() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun readSettings(): PageSource {
        // Only one snapshot is read, so later changes do not reach the returned PageSource.
        val up = app.prefsHolder().data.first()
        // Missing values fall back to 17, 1.6, 22 and SystemDefault; the numbers then go through
        // ObserverUtils with bounds 11 and 41, 1.0 and 2.5, and 10 and 66, so a missing font size
        // becomes 17 before its bounds apply, while the font key gets no bounds.
        return PageSource(
            fontSize = ObserverUtils.clamp(up[READER_FONT_SIZE_KEY] ?: 17, 11, 41),
            lineHeight = ObserverUtils.clampFloat(up[READER_LINE_HEIGHT_KEY] ?: 1.6f, 1.0f, 2.5f),
            paddingPx = ObserverUtils.clamp(up[READER_PADDING_PX_KEY] ?: 22, 10, 66),
            fontKey = up[READER_FONT_KEY_KEY] ?: "SystemDefault"
        )
    }
}
