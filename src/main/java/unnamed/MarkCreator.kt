/*
 * Creates a mark from a JSON payload. It first builds a local entity stamped with the current UTC
 * time, then sends the same fields to the mark API. On success it stores the server's version in
 * the database and asks the WebView to replace the local id with the server id. If a save was
 * pending, it also fills the dialog states. An exception, or a null, failed or empty response,
 * ends the run with nothing written.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import teltarel.cubox.ink.data.db.entities.MarkEntity as BookmarkEntity

/**
 * Implemented as a suspend function type, so it can be launched directly as a coroutine body. The
 * state holders are typed Any? and cast at use, so savingFlag must hold a Boolean and
 * noteTextState a String.
 */
internal class MarkCreator(
    private val json: JSONObject,
    private val pageId: String,
    private val repository: AppContainer,
    private val pageRef: Ref.ObjectRef<Any?>,
    private val savingFlag: MutableState<Any?>,
    private val markIdState: MutableState<Any?>,
    private val markState: MutableState<Any?>,
    private val reader: MutableIntState,
    private val noteTextState: MutableState<Any?>,
    private val savedFlag: MutableState<Any?>,
    private val doneFlag: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val tipStrings = ReaderDialogs.tipStringIds
        // Milliseconds are truncated to whole seconds before formatting, so nowIso always ends in
        // .000Z. For example, 12345 ms becomes 12 s.
        val nowSeconds = System.currentTimeMillis() / 1000L
        // The pattern prints a literal Z, so the zone is forced to UTC to make that suffix true.
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val nowIso = fmt.format(Date(nowSeconds * 1000L))

        // A missing or blank markId falls back to a random UUID, so the WebView always has a local
        // id to replace later.
        val markId = json.optString("markId").takeIf { !it.isBlank() } ?: UUID.randomUUID().toString()
        // Absent or blank string fields become null rather than being stored as empty text.
        val text = json.optString("text").takeIf { !it.isBlank() }
        val matchText = json.optString("matchText").takeIf { !it.isBlank() }
        val matchIndex = json.optInt("matchIndex", 0)
        val noteText = json.optString("noteText").takeIf { !it.isBlank() }
        val startParentTagName = json.optString("startParentTagName").takeIf { !it.isBlank() }
        val startTextOffset = json.optInt("startTextOffset", 0)
        val startParentIndex = json.optInt("startParentIndex", 0)
        val endParentTagName = json.optString("endParentTagName").takeIf { !it.isBlank() }
        val endTextOffset = json.optInt("endTextOffset", 0)
        val endParentIndex = json.optInt("endParentIndex", 0)
        val seq = json.optInt("seq", 0)
        val type = json.optInt("type", 0)
        // A colorType of 0 is treated as unset and becomes 1, the same as a missing key. For
        // example, 0 becomes 1 and 3 stays 3.
        val colorType = json.optInt("colorType", 1).let { if (it == 0) 1 else it }
        val sourceType = json.optInt("sourceType", 0)
        val ratio = json.optDouble("ratio", 1.0).toFloat()
        val url = json.optString("url").takeIf { !it.isBlank() }

        val localBookmark = BookmarkEntity(
            markId = markId,
            cardId = pageId,
            text = text,
            matchText = matchText,
            matchIndex = matchIndex,
            noteText = noteText,
            createTime = nowIso,
            createTimeStamp = nowSeconds,
            updateTime = null,
            updateTimeStamp = 0L,
            startParentTagName = startParentTagName,
            startTextOffset = startTextOffset,
            startParentIndex = startParentIndex,
            endParentTagName = endParentTagName,
            endTextOffset = endTextOffset,
            endParentIndex = endParentIndex,
            seq = seq,
            type = type,
            colorType = colorType,
            sourceType = sourceType,
            ratio = ratio,
            url = url,
            cuboxImageUrl = null,
            links = null,
        )

        val response = try {
            // text falls back to matchText. ratio is sent only when it is positive and not the
            // default 1. For example, 0.5 is sent, while 1.0 and -2 become null.
            repository.markApi().createMark(
                cardId = pageId,
                startParentTagName = startParentTagName,
                startTextOffset = startTextOffset,
                startParentIndex = startParentIndex,
                endParentTagName = endParentTagName,
                endTextOffset = endTextOffset,
                endParentIndex = endParentIndex,
                text = text ?: matchText,
                type = type,
                seq = seq,
                sourceType = sourceType,
                colorType = colorType,
                ratio = if (ratio != 1.0f && ratio > 0f) ratio else null,
                url = url,
            )
        } catch (t: Throwable) {
            // On any throwable the run ends after this warning. Nothing is inserted and the
            // WebView is not told of a new id.
            Log.w("ReaderScreen", "onMarkCreated: API exception: ${t.javaClass.simpleName}: ${t.message}", t)
            return
        }

        // A null or unsuccessful response, or one without a mark, ends the run silently with no
        // log.
        if (response == null || !response.isSuccess) return
        val apiMark = response.data?.mark ?: return

        // The stored row is rebuilt from the server's mark, with the same defaults as the request
        // side. Null numbers become 0, a null or 0 colorType becomes 1, and a null ratio becomes
        // 1.0. Timestamps are parsed from the server's time strings.
        val finalBookmark = BookmarkEntity(
            markId = apiMark.markId,
            cardId = pageId,
            text = apiMark.text,
            matchText = apiMark.matchText,
            matchIndex = apiMark.matchIndex ?: 0,
            noteText = apiMark.noteText,
            createTime = apiMark.createTime,
            createTimeStamp = RoomUtils.parseTime(apiMark.createTime),
            updateTime = apiMark.updateTime,
            updateTimeStamp = RoomUtils.parseTime(apiMark.updateTime),
            startParentTagName = apiMark.startParentTagName,
            startTextOffset = apiMark.startTextOffset ?: 0,
            startParentIndex = apiMark.startParentIndex ?: 0,
            endParentTagName = apiMark.endParentTagName,
            endTextOffset = apiMark.endTextOffset ?: 0,
            endParentIndex = apiMark.endParentIndex ?: 0,
            seq = apiMark.seq ?: 0,
            type = apiMark.type ?: 0,
            colorType = apiMark.colorType?.takeIf { it != 0 } ?: 1,
            sourceType = apiMark.sourceType ?: 0,
            ratio = apiMark.ratio ?: 1.0f,
            url = apiMark.url,
            cuboxImageUrl = apiMark.cuboxImageUrl,
            links = apiMark.links,
        )

        // Only the server version is inserted. localBookmark is never saved and serves only to
        // carry the id the page knew before the server assigned one.
        repository.database().markDao().insertAll(StringValues.listOf(finalBookmark))

        (pageRef.element as ReaderBridge?)?.webView?.evaluateJavascript(
            "cubox.updateMarkId({\"markId\":${JSONObject.quote(localBookmark.markId)},\"newMarkId\":${JSONObject.quote(finalBookmark.markId)}})",
            null,
        )

        // The dialog states are filled only if a save is still pending. Clearing savingFlag first
        // marks the save as handled.
        if (savingFlag.value as Boolean) {
            savingFlag.value = false
            markIdState.value = finalBookmark.markId
            markState.value = ReaderDialogs.noteDisplayText(finalBookmark)
            reader.intValue = finalBookmark.type
            noteTextState.value = finalBookmark.noteText ?: ""
            // A null note from the server becomes "", so savedFlag ends up true whenever the
            // server returned no note text.
            savedFlag.value = (noteTextState.value as String).isBlank()
            doneFlag.value = true
        }
    }
}
