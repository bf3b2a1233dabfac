package stub

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in server, sync part: each account's cards, marks and summaries, with a change record for every put and
 * delete (a delete's record carries status "Deleted"). "POST /api/sync" serves them page by page: a call that names
 * no open sync (syncId) opens one over the changes after its syncTime (an earlier sync's serverUpdateTime; none: all,
 * without the deletes), keeping each item's last change; each answer holds the next [pageSize] changes, the sync's
 * syncId while more follow, and its serverUpdateTime (the time of the last change it covers). An account that is
 * importing its cards is answered [IMPORTING_CODE]; one whose summaries are off gets pages without a summary page.
 * Tests put and delete items through the functions here, as the server's other clients would.
 */
class SyncRoutes(private val server: StubServer) {
    /** One account's items on the server, keyed "kind:id", and its change records in order. */
    class Library {
        val items = HashMap<String, MutableMap<String, Any?>>()
        val changes = ArrayList<Change>()
        @Volatile var importing = false
        @Volatile var summariesOn = true
    }

    /** A change: the item's kind ("card", "mark", "summary"), its id, the server time (ms) and the record then. */
    class Change(val kind: String, val id: String, val time: Long, val record: Map<String, Any?>)

    private class Sync(val account: StubServer.Account, val changes: List<Change>, val serverUpdateTime: String) {
        var position = 0
    }

    private val libraries = ConcurrentHashMap<String, Library>()
    private val syncs = ConcurrentHashMap<String, Sync>()
    private var clock = 0L

    /** How many changes one answer holds. */
    @Volatile var pageSize = 50

    init {
        server.route("POST /api/sync") { call -> sync(call) }
    }

    fun library(account: StubServer.Account): Library = libraries.getOrPut(account.userId) { Library() }

    /** Adds a card, or updates the fields given of a card the account holds. */
    fun putCard(account: StubServer.Account, cardId: String, fields: Map<String, Any?>) = put(account, "card", "cardId", cardId, fields)

    fun deleteCard(account: StubServer.Account, cardId: String) = delete(account, "card", "cardId", cardId)

    fun putMark(account: StubServer.Account, markId: String, fields: Map<String, Any?>) = put(account, "mark", "markId", markId, fields)

    fun deleteMark(account: StubServer.Account, markId: String) = delete(account, "mark", "markId", markId)

    fun putSummary(account: StubServer.Account, idStr: String, fields: Map<String, Any?>) = put(account, "summary", "idStr", idStr, fields)

    fun deleteSummary(account: StubServer.Account, idStr: String) = delete(account, "summary", "idStr", idStr)

    /** The item as the server holds it now; null when deleted or never put. */
    @Synchronized
    fun item(account: StubServer.Account, kind: String, id: String): Map<String, Any?>? = library(account).items["$kind:$id"]?.toMap()

    @Synchronized
    private fun put(account: StubServer.Account, kind: String, idName: String, id: String, fields: Map<String, Any?>) {
        val library = library(account)
        val time = tick()
        val item = library.items.getOrPut("$kind:$id") { mutableMapOf(idName to id, "createTime" to iso(time)) }
        item.putAll(fields)
        item["updateTime"] = iso(time)
        item["status"] = "Normal"
        library.changes += Change(kind, id, time, item.toMap())
    }

    @Synchronized
    private fun delete(account: StubServer.Account, kind: String, idName: String, id: String) {
        val library = library(account)
        if (library.items.remove("$kind:$id") == null) throw IllegalArgumentException("No $kind $id")
        library.changes += Change(kind, id, tick(), mapOf(idName to id, "status" to "Deleted"))
    }

    /** The server's clock: milliseconds, never the same twice, so that a sync time splits the changes exactly. */
    private fun tick(): Long {
        clock = maxOf(clock + 1, System.currentTimeMillis())
        return clock
    }

    @Synchronized
    private fun sync(call: StubServer.Call): Any {
        val account = call.account ?: throw StubServer.Failure(401, "Your session has ended: sign in again to sync")
        val library = library(account)
        if (library.importing) throw StubServer.Failure(IMPORTING_CODE, "Your cards are still being imported")
        var syncId = call.field("syncId")?.takeIf { syncs[it]?.account === account }
        if (syncId == null) {
            syncId = server.hex(8)
            syncs[syncId] = open(account, library, call.field("syncTime"))
        }
        val sync = syncs.getValue(syncId)
        val page = sync.changes.subList(sync.position, minOf(sync.position + pageSize, sync.changes.size))
        sync.position += page.size
        if (sync.position == sync.changes.size) syncs.remove(syncId)
        fun section(kind: String) = mapOf(
            "records" to page.filter { it.kind == kind }.map { it.record },
            "total" to sync.changes.count { it.kind == kind },
        )
        return buildMap {
            put("serverUpdateTime", sync.serverUpdateTime)
            if (syncs.containsKey(syncId)) put("syncId", syncId)
            put("card", section("card"))
            put("mark", section("mark"))
            if (library.summariesOn) put("summary", section("summary"))
        }
    }

    /** A sync over the changes after [syncTime], the last one of each item; from nothing, the deletes are left out. */
    private fun open(account: StubServer.Account, library: Library, syncTime: String?): Sync {
        val since = syncTime?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
        val changes = library.changes.filter { it.time > (since ?: Long.MIN_VALUE) }
            .associateBy { it.kind + ":" + it.id }.values.sortedBy { it.time }
            .filter { since != null || it.record["status"] != "Deleted" }
        return Sync(account, changes, iso(library.changes.lastOrNull()?.time ?: since ?: 0L))
    }

    private fun iso(time: Long): String = Instant.ofEpochMilli(time).toString()

    companion object {
        /** The answer's code while the account's cards are still being imported. */
        const val IMPORTING_CODE = 202
    }
}
