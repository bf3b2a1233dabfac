package stub

import java.io.File
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in server, reader part: the cards of each account with their article pages (tests add them with [addCard]),
 * open reports and read flags, highlights (create, update, remove), the account's reading figures, images, the
 * reader's fonts (copies of fonts this machine has, in stubs/stub/fonts) and a stand-in reader script (reader.js).
 * Its cards, read flags and highlights are the account's items of [SyncRoutes] too, so that the app's sync sees them.
 */
class ReaderRoutes(private val server: StubServer) {
    class Card(val cardId: String, val account: StubServer.Account, val articleName: String) {
        @Volatile var isRead = false
        @Volatile var opens = 0
    }

    /** A highlight: its card, the fields it was created with, its note and colour, and its times. */
    class Mark(val markId: String, val card: Card, val fields: Map<String, String>, @Volatile var colorType: Int, val createTime: String) {
        @Volatile var noteText: String? = null
        @Volatile var updateTime = createTime
    }

    private val cards = ConcurrentHashMap<String, Card>()
    val marks = ConcurrentHashMap<String, Mark>()

    init {
        server.route("POST /api/card/open") { call -> open(call) }
        server.route("GET /api/stats") { call -> stats(call) }
        server.route("POST /api/mark/create") { call -> createMark(call) }
        server.route("POST /api/mark/update") { call -> updateMark(call) }
        server.route("POST /api/mark/delete") { call -> removeMark(call) }
        server.route("GET /clientjs/reader.js") { StubServer.Raw("application/javascript", File(DIR, "reader.js").readBytes()) }
        File(DIR, "fonts").listFiles()?.forEach { font -> server.route("GET /fonts/${font.name}") { StubServer.Raw("font/ttf", font.readBytes()) } }
    }

    /** A card of [account] whose article page, served at article/<userId>/<articleName>, is [html]. */
    fun addCard(account: StubServer.Account, html: String): Card {
        val card = Card(server.hex(8), account, server.hex(6))
        cards[card.cardId] = card
        server.sync.putCard(account, card.cardId, mapOf("articleName" to card.articleName, "type" to 0))
        server.route("GET /article/${account.userId}/${card.articleName}") { StubServer.Raw("text/html; charset=utf-8", html.toByteArray()) }
        return card
    }

    /** An image served at images/<name>, of the type its name gives; returns its address. */
    fun addImage(name: String, bytes: ByteArray): String {
        val type = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        server.route("GET /images/$name") { StubServer.Raw(type, bytes) }
        return server.url + "images/$name"
    }

    private fun cardOf(call: StubServer.Call): Card {
        val card = cards[call.field("cardId")]
        if (card == null || card.account !== call.requireAccount()) throw StubServer.Failure(404, "No such card")
        return card
    }

    private fun markOf(call: StubServer.Call): Mark {
        val card = cardOf(call)
        return marks[call.field("markId")]?.takeIf { it.card === card } ?: throw StubServer.Failure(404, "No such highlight")
    }

    private fun open(call: StubServer.Call): Any? {
        val card = cardOf(call)
        card.opens++
        if (call.field("read") == "true") {
            card.isRead = true
            server.sync.putCard(card.account, card.cardId, mapOf("isRead" to true))
        }
        return null
    }

    private fun stats(call: StubServer.Call): Any {
        val account = call.requireAccount()
        val own = cards.values.filter { it.account === account }
        return mapOf("cards" to own.size, "read" to own.count { it.isRead }, "marks" to marks.values.count { it.card.account === account })
    }

    private fun createMark(call: StubServer.Call): Any {
        val card = cardOf(call)
        if (call.field("text") == null) throw StubServer.Failure(400, "A highlight needs its text")
        val colorType = call.field("colorType")?.toIntOrNull()?.takeIf { it != 0 } ?: 1
        val mark = Mark(server.hex(10), card, call.form, colorType, now())
        marks[mark.markId] = mark
        server.sync.putMark(card.account, mark.markId, json(mark) - "markID")
        return mapOf("mark" to json(mark), "updateMarks" to emptyList<Any>())
    }

    private fun updateMark(call: StubServer.Call): Any {
        val mark = markOf(call)
        mark.noteText = call.field("noteText")
        call.field("colorType")?.toIntOrNull()?.takeIf { it != 0 }?.let { mark.colorType = it }
        mark.updateTime = now()
        server.sync.putMark(mark.card.account, mark.markId, json(mark) - "markID")
        return json(mark)
    }

    private fun removeMark(call: StubServer.Call): Any? {
        marks.remove(markOf(call).markId)?.let { server.sync.deleteMark(it.card.account, it.markId) }
        return null
    }

    private fun json(mark: Mark): Map<String, Any?> =
        mapOf("markID" to mark.markId, "cardId" to mark.card.cardId, "noteText" to mark.noteText, "colorType" to mark.colorType,
            "createTime" to mark.createTime, "updateTime" to mark.updateTime) +
            TEXT_FIELDS.associateWith { mark.fields[it] } + NUMBER_FIELDS.associateWith { mark.fields[it]?.toDoubleOrNull() }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        val DIR = File("stubs/stub")
        val TEXT_FIELDS = listOf("text", "startParentTagName", "endParentTagName", "url")
        val NUMBER_FIELDS = listOf("startTextOffset", "startParentIndex", "endTextOffset", "endParentIndex", "seq", "type", "sourceType", "ratio")
    }
}
