/*
 * Supplies Room's open-time hooks for a database with three tables, card, mark and summary. These
 * hooks create and drop the tables, remove certain triggers after a migration and check that the
 * schema on disk matches what the entities expect. createAllTables builds the schema and records
 * its identity hash, and onValidateSchema compares the live schema with the expected TableInfo
 * table by table. onOpen starts the database's invalidation tracker on the connection. The hash
 * written into room_master_table equals the identity hash passed to the base constructor, so both
 * must change together whenever the schema changes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import teltarel.cubox.ink.data.db.CuboxDatabase_Impl;

public final class CardDatabaseCallback extends RoomOpenDelegate {
    /**
     * The generated database this callback serves; only onOpen uses it, to start invalidation
     * tracking.
     */
    public final CuboxDatabase_Impl database;

    public CardDatabaseCallback(CuboxDatabase_Impl cuboxDatabase_Impl) {
        // Schema version 3 plus the identity hash and the legacy hash; Room compares these with
        // the hash stored in room_master_table to decide whether the file matches this schema.
        super(3, "469a037884601e8a643896b4c47e8ebd", "3cc0035f4640cef4dea68f24973e0606");
        this.database = cuboxDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // getClass() serves only as a null check on the connection, here and in each hook below.
        connection.getClass();
        // IF NOT EXISTS makes the statement do nothing when the table already exists.
        // articleTotalLine and articleAnchorText carry defaults, and onValidateSchema expects
        // exactly those defaults ("0" and "NULL"), so the SQL and the validation must be edited
        // together.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `card` (`cardId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `domain` TEXT, `snapKey` TEXT, `content` TEXT, `articleName` TEXT, `coverKey` TEXT, `articleURL` TEXT, `littleIcon` TEXT, `archiving` INTEGER NOT NULL, `starTarget` INTEGER NOT NULL, `hasMark` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `groupId` TEXT, `groupName` TEXT, `createTime` TEXT, `createTimeStamp` INTEGER NOT NULL, `updateTime` TEXT, `updateTimeStamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `inBlackOrWhiteList` INTEGER NOT NULL, `articleWordCount` INTEGER NOT NULL, `byline` TEXT, `resourceKey` TEXT, `articleReadLine` INTEGER NOT NULL, `articleTotalLine` INTEGER NOT NULL DEFAULT 0, `articleAnchorText` TEXT DEFAULT NULL, PRIMARY KEY(`cardId`))");
        // Four single-column indexes on card; each name and column must match a TableInfo.Index in
        // onValidateSchema, or validation fails.
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_card_createTimeStamp` ON `card` (`createTimeStamp`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_card_isRead` ON `card` (`isRead`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_card_archiving` ON `card` (`archiving`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_card_type` ON `card` (`type`)");
        // mark refers to card only through the cardId text column: no foreign key is declared,
        // which agrees with the empty foreign-key set in validation.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `mark` (`markId` TEXT NOT NULL, `cardId` TEXT, `text` TEXT, `matchText` TEXT, `matchIndex` INTEGER NOT NULL, `noteText` TEXT, `createTime` TEXT, `createTimeStamp` INTEGER NOT NULL, `updateTime` TEXT, `updateTimeStamp` INTEGER NOT NULL, `startParentTagName` TEXT, `startTextOffset` INTEGER NOT NULL, `startParentIndex` INTEGER NOT NULL, `endParentTagName` TEXT, `endTextOffset` INTEGER NOT NULL, `endParentIndex` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `type` INTEGER NOT NULL, `colorType` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `ratio` REAL NOT NULL, `url` TEXT, `cuboxImageUrl` TEXT, `links` TEXT, PRIMARY KEY(`markId`))");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mark_cardId` ON `mark` (`cardId`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mark_createTimeStamp` ON `mark` (`createTimeStamp`)");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mark_seq` ON `mark` (`seq`)");
        // summary also links to card through an indexed cardId column and has its own text key,
        // idStr.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `summary` (`idStr` TEXT NOT NULL, `cardId` TEXT, `content` TEXT, `genStatus` INTEGER NOT NULL, `createTime` TEXT, `createTimeStamp` INTEGER NOT NULL, `updateTime` TEXT, `updateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`idStr`))");
        SqlHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_summary_cardId` ON `summary` (`cardId`)");
        // Room's bookkeeping table; the row with id 42 holds the identity hash, which must equal
        // the hash given to the base constructor.
        SqlHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '469a037884601e8a643896b4c47e8ebd')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        // Only the three entity tables are dropped; SQLite removes their indexes with them, and
        // room_master_table is left in place.
        SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `card`");
        SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `mark`");
        SqlHelper.execSql(connection, "DROP TABLE IF EXISTS `summary`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // Nothing runs after creation beyond the null check.
        connection.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        // Starts invalidation tracking on this connection, which lets observers be told of writes
        // to these tables.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Nothing needs doing before a migration.
        connection.getClass();
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Trigger names are gathered first and dropped only after the query statement is closed,
        // so no statement is still stepping through sqlite_master while DROP TRIGGER runs.
        List triggerNames = StringValues.createList();
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // step() returns true once per result row; column 0 holds the trigger name.
            while (statement.step()) {
                String name = statement.getText(0);
                triggerNames.add(name);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Coroutines.closeQuietly(statement, e);
            }
        }
        // Normal path: closes the statement with no pending error.
        Coroutines.closeQuietly(statement, null);
        ListIterator iterator = StringValues.toList(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // Only triggers whose names start with this prefix are dropped. For example,
            // room_fts_content_sync_x_BEFORE_UPDATE goes, while a trigger named my_trigger
            // survives the migration.
            if (StringOps.startsWith(name, "room_fts_content_sync_", false)) {
                SqlHelper.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        // Expected card columns. Each Column gives the name, the declared type, the NOT NULL flag,
        // the primary-key position (1 for cardId, 0 otherwise), the default value as SQL text and
        // a final argument of 1. Every entry must mirror the CREATE TABLE statement in
        // createAllTables.
        Map _columnsCard = new LinkedHashMap();
        _columnsCard.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 1, null, 1));
        _columnsCard.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCard.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCard.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsCard.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, 1));
        _columnsCard.put("snapKey", new TableInfo.Column("snapKey", "TEXT", false, 0, null, 1));
        _columnsCard.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsCard.put("articleName", new TableInfo.Column("articleName", "TEXT", false, 0, null, 1));
        _columnsCard.put("coverKey", new TableInfo.Column("coverKey", "TEXT", false, 0, null, 1));
        _columnsCard.put("articleURL", new TableInfo.Column("articleURL", "TEXT", false, 0, null, 1));
        _columnsCard.put("littleIcon", new TableInfo.Column("littleIcon", "TEXT", false, 0, null, 1));
        _columnsCard.put("archiving", new TableInfo.Column("archiving", "INTEGER", true, 0, null, 1));
        _columnsCard.put("starTarget", new TableInfo.Column("starTarget", "INTEGER", true, 0, null, 1));
        _columnsCard.put("hasMark", new TableInfo.Column("hasMark", "INTEGER", true, 0, null, 1));
        _columnsCard.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsCard.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsCard.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsCard.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsCard.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsCard.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsCard.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsCard.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCard.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
        _columnsCard.put("inBlackOrWhiteList", new TableInfo.Column("inBlackOrWhiteList", "INTEGER", true, 0, null, 1));
        _columnsCard.put("articleWordCount", new TableInfo.Column("articleWordCount", "INTEGER", true, 0, null, 1));
        _columnsCard.put("byline", new TableInfo.Column("byline", "TEXT", false, 0, null, 1));
        _columnsCard.put("resourceKey", new TableInfo.Column("resourceKey", "TEXT", false, 0, null, 1));
        _columnsCard.put("articleReadLine", new TableInfo.Column("articleReadLine", "INTEGER", true, 0, null, 1));
        // Defaults are compared as SQL text: "0" and "NULL" correspond to DEFAULT 0 and DEFAULT
        // NULL in the CREATE statement, and null means no default.
        _columnsCard.put("articleTotalLine", new TableInfo.Column("articleTotalLine", "INTEGER", true, 0, "0", 1));
        _columnsCard.put("articleAnchorText", new TableInfo.Column("articleAnchorText", "TEXT", false, 0, "NULL", 1));
        // No foreign keys are expected, so a foreign key on the live table makes validation fail.
        Set _foreignKeysCard = new LinkedHashSet();
        Set _indicesCard = new LinkedHashSet();
        // Each index lists its columns and their sort orders as parallel lists; false marks it as
        // non-unique.
        _indicesCard.add(new TableInfo.Index("index_card_createTimeStamp", false, StringValues.listOf("createTimeStamp"), StringValues.listOf("ASC")));
        _indicesCard.add(new TableInfo.Index("index_card_isRead", false, StringValues.listOf("isRead"), StringValues.listOf("ASC")));
        _indicesCard.add(new TableInfo.Index("index_card_archiving", false, StringValues.listOf("archiving"), StringValues.listOf("ASC")));
        _indicesCard.add(new TableInfo.Index("index_card_type", false, StringValues.listOf("type"), StringValues.listOf("ASC")));
        TableInfo _infoCard = new TableInfo("card", _columnsCard, _foreignKeysCard, _indicesCard);
        // Reads the live schema of card from the connection, for comparison with the expected one.
        TableInfo existingCard = TableInfoReader.readTableInfo(connection, "card");
        // Any difference in columns, foreign keys or indices returns a failed result at once; the
        // later tables are not checked, so the message covers only the first mismatch.
        if (!_infoCard.equals(existingCard)) {
            // The message names the table and its entity class and prints both schemas, which
            // makes the difference easy to find.
            return new ValidationResult(false, "card(teltarel.cubox.ink.data.db.entities.CardEntity).\n Expected:\n" + _infoCard + "\n Found:\n" + existingCard);
        }
        Map _columnsMark = new LinkedHashMap();
        // Expected mark columns, mirroring its CREATE statement; only markId is part of the
        // primary key.
        _columnsMark.put("markId", new TableInfo.Column("markId", "TEXT", true, 1, null, 1));
        _columnsMark.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, 1));
        _columnsMark.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsMark.put("matchText", new TableInfo.Column("matchText", "TEXT", false, 0, null, 1));
        _columnsMark.put("matchIndex", new TableInfo.Column("matchIndex", "INTEGER", true, 0, null, 1));
        _columnsMark.put("noteText", new TableInfo.Column("noteText", "TEXT", false, 0, null, 1));
        _columnsMark.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsMark.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsMark.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsMark.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsMark.put("startParentTagName", new TableInfo.Column("startParentTagName", "TEXT", false, 0, null, 1));
        _columnsMark.put("startTextOffset", new TableInfo.Column("startTextOffset", "INTEGER", true, 0, null, 1));
        _columnsMark.put("startParentIndex", new TableInfo.Column("startParentIndex", "INTEGER", true, 0, null, 1));
        _columnsMark.put("endParentTagName", new TableInfo.Column("endParentTagName", "TEXT", false, 0, null, 1));
        _columnsMark.put("endTextOffset", new TableInfo.Column("endTextOffset", "INTEGER", true, 0, null, 1));
        _columnsMark.put("endParentIndex", new TableInfo.Column("endParentIndex", "INTEGER", true, 0, null, 1));
        _columnsMark.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        _columnsMark.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMark.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, 1));
        _columnsMark.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, 1));
        // ratio is the only REAL column; changing its type here needs the same change in the
        // CREATE statement.
        _columnsMark.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
        _columnsMark.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMark.put("cuboxImageUrl", new TableInfo.Column("cuboxImageUrl", "TEXT", false, 0, null, 1));
        _columnsMark.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, 1));
        Set _foreignKeysMark = new LinkedHashSet();
        Set _indicesMark = new LinkedHashSet();
        _indicesMark.add(new TableInfo.Index("index_mark_cardId", false, StringValues.listOf("cardId"), StringValues.listOf("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_createTimeStamp", false, StringValues.listOf("createTimeStamp"), StringValues.listOf("ASC")));
        _indicesMark.add(new TableInfo.Index("index_mark_seq", false, StringValues.listOf("seq"), StringValues.listOf("ASC")));
        TableInfo _infoMark = new TableInfo("mark", _columnsMark, _foreignKeysMark, _indicesMark);
        TableInfo existingMark = TableInfoReader.readTableInfo(connection, "mark");
        // Same check for mark, reached only when card matched.
        if (!_infoMark.equals(existingMark)) {
            return new ValidationResult(false, "mark(teltarel.cubox.ink.data.db.entities.MarkEntity).\n Expected:\n" + _infoMark + "\n Found:\n" + existingMark);
        }
        Map _columnsSummary = new LinkedHashMap();
        // Expected summary columns, with idStr as the sole primary-key column.
        _columnsSummary.put("idStr", new TableInfo.Column("idStr", "TEXT", true, 1, null, 1));
        _columnsSummary.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, 1));
        _columnsSummary.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsSummary.put("genStatus", new TableInfo.Column("genStatus", "INTEGER", true, 0, null, 1));
        _columnsSummary.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
        _columnsSummary.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", true, 0, null, 1));
        _columnsSummary.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsSummary.put("updateTimeStamp", new TableInfo.Column("updateTimeStamp", "INTEGER", true, 0, null, 1));
        Set _foreignKeysSummary = new LinkedHashSet();
        Set _indicesSummary = new LinkedHashSet();
        _indicesSummary.add(new TableInfo.Index("index_summary_cardId", false, StringValues.listOf("cardId"), StringValues.listOf("ASC")));
        TableInfo _infoSummary = new TableInfo("summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        TableInfo existingSummary = TableInfoReader.readTableInfo(connection, "summary");
        if (!_infoSummary.equals(existingSummary)) {
            return new ValidationResult(false, "summary(teltarel.cubox.ink.data.db.entities.SummaryEntity).\n Expected:\n" + _infoSummary + "\n Found:\n" + existingSummary);
        }
        // Reached only when all three tables match; success carries a null message.
        return new ValidationResult(true, null);
    }
}
