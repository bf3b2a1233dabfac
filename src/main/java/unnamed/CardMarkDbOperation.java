/*
 * Runs one of several small operations chosen by an integer code against an argument whose type
 * depends on that code: an androidx SQLiteConnection for card, mark and summary queries, a Compose
 * SemanticsPropertyReceiver for content descriptions, or a String for text merging. The code and a
 * single String key are fixed at construction, so an instance performs the same operation on
 * whatever argument invoke receives. Database branches prepare one statement, bind the key, step
 * it and close it in a finally block. Read branches map the resulting columns into CardEntity or
 * MarkEntity objects.
 */
package unnamed;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import teltarel.cubox.ink.data.db.entities.CardEntity;
import teltarel.cubox.ink.data.db.entities.MarkEntity;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 so the object can be passed wherever a one-argument Kotlin function
 * is expected; the caller must pass an argument of the type the chosen branch casts to, or invoke
 * throws ClassCastException.
 */
public final class CardMarkDbOperation implements Function1 {
    /**
     * Selects the branch in invoke: 0 reads a card, 1 archives and marks read, 2 deletes a card, 3
     * marks read, 6 deletes a mark, 7 lists a card's marks, 8 reads one mark, 9 merges strings, 10
     * deletes a summary, and 4, 5 or any other value sets a content description.
     */
    public final int opCode;
    /**
     * The single parameter every branch uses: a cardId, markId or idStr bound into SQL, the
     * content-description text, or the string compared and concatenated in case 9.
     */
    public final String key;

    public CardMarkDbOperation(String key, int opCode) {
        this.opCode = opCode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object connObj) {
        try {
            int i = opCode;
            String str = key;
            // Write and semantics branches return Kotlin's Unit singleton, since Function1 must
            // return an Object.
            Unit unit = Unit.INSTANCE;
            // Both stay null unless case 0 finds a row; s ends up holding that card's
            // articleAnchorText.
            String s = null;
            CardEntity cardEntity = null;
            switch (i) {
            case 0:
                final SQLiteConnection sqlConnection = (SQLiteConnection) connObj;
                // LIMIT 1 means at most one row comes back, so a single step below is enough.
                final SQLiteStatement statementP = sqlConnection.prepare("SELECT * FROM card WHERE cardId = ? LIMIT 1");
                try {
                    // bindText takes the 1-based parameter index first, as bindLong does.
                    statementP.bindText(1, str);
                    // Column positions are resolved once by name from the SELECT * result, so the
                    // reads below go by name rather than by the table's column order.
                    final int cardIdIndex = ColumnLookup.columnIndex(statementP, "cardId");
                    final int titleIndex = ColumnLookup.columnIndex(statementP, "title");
                    final int descriptionIndex = ColumnLookup.columnIndex(statementP, "description");
                    final int urlIndex = ColumnLookup.columnIndex(statementP, "url");
                    final int domainIndex = ColumnLookup.columnIndex(statementP, "domain");
                    final int snapKeyIndex = ColumnLookup.columnIndex(statementP, "snapKey");
                    final int contentIndex = ColumnLookup.columnIndex(statementP, "content");
                    final int articleNameIndex = ColumnLookup.columnIndex(statementP, "articleName");
                    final int coverKeyIndex = ColumnLookup.columnIndex(statementP, "coverKey");
                    final int articleUrlIndex = ColumnLookup.columnIndex(statementP, "articleURL");
                    final int littleIconIndex = ColumnLookup.columnIndex(statementP, "littleIcon");
                    final int archivingIndex = ColumnLookup.columnIndex(statementP, "archiving");
                    final int starTargetIndex = ColumnLookup.columnIndex(statementP, "starTarget");
                    final int hasMarkIndex = ColumnLookup.columnIndex(statementP, "hasMark");
                    final int isReadIndex = ColumnLookup.columnIndex(statementP, "isRead");
                    final int groupIdIndex = ColumnLookup.columnIndex(statementP, "groupId");
                    final int groupNameIndex = ColumnLookup.columnIndex(statementP, "groupName");
                    final int createTimeIndex = ColumnLookup.columnIndex(statementP, "createTime");
                    final int createTimeStampIndex = ColumnLookup.columnIndex(statementP, "createTimeStamp");
                    final int updateTimeIndex = ColumnLookup.columnIndex(statementP, "updateTime");
                    final int updateTimeStampIndex = ColumnLookup.columnIndex(statementP, "updateTimeStamp");
                    final int typeIndex = ColumnLookup.columnIndex(statementP, "type");
                    final int finishedIndex = ColumnLookup.columnIndex(statementP, "finished");
                    final int inBlackOrWhiteListIndex = ColumnLookup.columnIndex(statementP, "inBlackOrWhiteList");
                    final int articleWordCountIndex = ColumnLookup.columnIndex(statementP, "articleWordCount");
                    final int bylineIndex = ColumnLookup.columnIndex(statementP, "byline");
                    final int resourceKeyIndex = ColumnLookup.columnIndex(statementP, "resourceKey");
                    final int articleReadLineIndex = ColumnLookup.columnIndex(statementP, "articleReadLine");
                    final int articleTotalLineIndex = ColumnLookup.columnIndex(statementP, "articleTotalLine");
                    final int articleAnchorTextIndex = ColumnLookup.columnIndex(statementP, "articleAnchorText");
                    // step returns false when no card has this cardId, leaving cardEntity null.
                    if (statementP.step()) {
                        final String cardId = statementP.getText(cardIdIndex);
                        // Nullable text columns are checked with isNull first so SQL NULL becomes
                        // Java null.
                        final String title = statementP.isNull(titleIndex) ? null : statementP.getText(titleIndex);
                        final String description = statementP.isNull(descriptionIndex) ? null : statementP.getText(descriptionIndex);
                        final String url = statementP.isNull(urlIndex) ? null : statementP.getText(urlIndex);
                        final String domain = statementP.isNull(domainIndex) ? null : statementP.getText(domainIndex);
                        final String snapKey = statementP.isNull(snapKeyIndex) ? null : statementP.getText(snapKeyIndex);
                        final String content = statementP.isNull(contentIndex) ? null : statementP.getText(contentIndex);
                        final String articleName = statementP.isNull(articleNameIndex) ? null : statementP.getText(articleNameIndex);
                        final String coverKey = statementP.isNull(coverKeyIndex) ? null : statementP.getText(coverKeyIndex);
                        final String articleUrl = statementP.isNull(articleUrlIndex) ? null : statementP.getText(articleUrlIndex);
                        final String littleIcon = statementP.isNull(littleIconIndex) ? null : statementP.getText(littleIconIndex);
                        // Boolean columns are stored as integers; any nonzero value reads as true,
                        // so 1 gives true and 0 gives false.
                        final int archivingFlag = (int) statementP.getLong(archivingIndex);
                        final boolean archiving = archivingFlag != 0;
                        final int starTargetFlag = (int) statementP.getLong(starTargetIndex);
                        final boolean starTarget = starTargetFlag != 0;
                        final int hasMarkFlag = (int) statementP.getLong(hasMarkIndex);
                        final boolean hasMark = hasMarkFlag != 0;
                        final int isReadFlag = (int) statementP.getLong(isReadIndex);
                        final boolean isRead = isReadFlag != 0;
                        final String groupId = statementP.isNull(groupIdIndex) ? null : statementP.getText(groupIdIndex);
                        final String groupName = statementP.isNull(groupNameIndex) ? null : statementP.getText(groupNameIndex);
                        final String createTime = statementP.isNull(createTimeIndex) ? null : statementP.getText(createTimeIndex);
                        // Timestamps stay 64-bit longs, while counts, type and line positions are
                        // narrowed to int.
                        final long createTimeStamp = statementP.getLong(createTimeStampIndex);
                        final String updateTime = statementP.isNull(updateTimeIndex) ? null : statementP.getText(updateTimeIndex);
                        final long updateTimeStamp = statementP.getLong(updateTimeStampIndex);
                        final int type = (int) statementP.getLong(typeIndex);
                        final int finishedFlag = (int) statementP.getLong(finishedIndex);
                        final boolean finished = finishedFlag != 0;
                        final int inBlackOrWhiteListFlag = (int) statementP.getLong(inBlackOrWhiteListIndex);
                        final boolean inBlackOrWhiteList = inBlackOrWhiteListFlag != 0;
                        final int articleWordCount = (int) statementP.getLong(articleWordCountIndex);
                        final String byline = statementP.isNull(bylineIndex) ? null : statementP.getText(bylineIndex);
                        final String resourceKey = statementP.isNull(resourceKeyIndex) ? null : statementP.getText(resourceKeyIndex);
                        final int articleReadLine = (int) statementP.getLong(articleReadLineIndex);
                        final int articleTotalLine = (int) statementP.getLong(articleTotalLineIndex);
                        s = statementP.isNull(articleAnchorTextIndex) ? null : statementP.getText(articleAnchorTextIndex);
                        // Arguments follow CardEntity's constructor order, which has to stay in
                        // step with the column reads above if either changes.
                        cardEntity = new CardEntity(cardId, title, description, url, domain, snapKey, content, articleName, coverKey, articleUrl, littleIcon, archiving, starTarget, hasMark, isRead, groupId, groupName, createTime, createTimeStamp, updateTime, updateTimeStamp,
                                type, finished, inBlackOrWhiteList, articleWordCount, byline, resourceKey, articleReadLine, articleTotalLine, s);
                    }
                    // Returns null when no row matched; the finally block still closes the
                    // statement before the value leaves.
                    return cardEntity;
                } finally {
                    // Closing in finally releases the prepared statement on every path, including
                    // an exception thrown by step or a getter.
                    statementP.close();
                }

            case 1:
                final SQLiteConnection sqlConnection2 = (SQLiteConnection) connObj;
                final SQLiteStatement statementP2 = sqlConnection2.prepare("UPDATE card SET archiving = ?, isRead = CASE WHEN ? = 1 THEN 1 ELSE isRead END WHERE cardId = ?");
                try {
                    // Binding 1 to both parameters archives the card and, because the CASE test 1
                    // = 1 is true, also sets isRead to 1; a second parameter other than 1 would
                    // keep the existing isRead.
                    statementP2.bindLong(1, 1L);
                    statementP2.bindLong(2, 1L);
                    statementP2.bindText(3, str);
                    // One step runs the UPDATE; its outcome isn't checked, so an unknown cardId
                    // changes no rows and still returns Unit.
                    statementP2.step();
                    return unit;
                } finally {
                    statementP2.close();
                }

            case 2:
                final SQLiteConnection sqlConnection3 = (SQLiteConnection) connObj;
                // Deletes every card row with this cardId; none matching is a no-op that returns
                // Unit.
                final SQLiteStatement statementP3 = sqlConnection3.prepare("DELETE FROM card WHERE cardId = ?");
                try {
                    statementP3.bindText(1, str);
                    statementP3.step();
                    return unit;
                } finally {
                    statementP3.close();
                }

            case 3:
                final SQLiteConnection sqlConnection4 = (SQLiteConnection) connObj;
                final SQLiteStatement statementP4 = sqlConnection4.prepare("UPDATE card SET isRead = ? WHERE cardId = ?");
                try {
                    // Sets isRead to 1 without touching archiving, unlike case 1.
                    statementP4.bindLong(1, 1L);
                    statementP4.bindText(2, str);
                    statementP4.step();
                    return unit;
                } finally {
                    statementP4.close();
                }
            case 4:
                // Here the argument is a Compose semantics receiver rather than a database
                // connection.
                final SemanticsPropertyReceiver keyValueBuilder = (SemanticsPropertyReceiver) connObj;
                SemanticsPropertyKey keyName = SemanticsProperties.INSTANCE.getContentDescription();
                // Content description is a list-valued property, so the key is wrapped in a
                // one-element list.
                keyValueBuilder.set(keyName, CollectionsKt.listOf(str));
                KeyValueCodec.finish(keyValueBuilder);
                return unit;
            case 5:
                // Same steps as case 4 and the default branch, so codes 4, 5 and unknown values
                // all behave alike.
                final SemanticsPropertyReceiver keyValueBuilder2 = (SemanticsPropertyReceiver) connObj;
                SemanticsPropertyKey keyName2 = SemanticsProperties.INSTANCE.getContentDescription();
                keyValueBuilder2.set(keyName2, CollectionsKt.listOf(str));
                KeyValueCodec.finish(keyValueBuilder2);
                return unit;
            case 6:
                final SQLiteConnection sqlConnection5 = (SQLiteConnection) connObj;
                // Removes a mark by markId; as everywhere in this class, the key is bound as text.
                final SQLiteStatement statementP5 = sqlConnection5.prepare("DELETE FROM mark WHERE markId = ?");
                try {
                    statementP5.bindText(1, str);
                    statementP5.step();
                    return unit;
                } finally {
                    statementP5.close();
                }
            case 7:
                final SQLiteConnection sqlConnection6 = (SQLiteConnection) connObj;
                // Returns every mark of the card, ordered by seq and then by createTimeStamp to
                // break ties; SQLite ignores the newlines and indentation in the SQL text.
                final SQLiteStatement statementP6 = sqlConnection6.prepare("\n        SELECT * FROM mark\n        WHERE cardId = ?\n        ORDER BY seq ASC, createTimeStamp ASC\n        ");
                try {
                    statementP6.bindText(1, str);
                    final int markIdIndex = ColumnLookup.columnIndex(statementP6, "markId");
                    final int cardIdIndex = ColumnLookup.columnIndex(statementP6, "cardId");
                    final int textIndex = ColumnLookup.columnIndex(statementP6, "text");
                    final int matchTextIndex = ColumnLookup.columnIndex(statementP6, "matchText");
                    final int matchIndexIndex = ColumnLookup.columnIndex(statementP6, "matchIndex");
                    final int noteTextIndex = ColumnLookup.columnIndex(statementP6, "noteText");
                    final int createTimeIndex = ColumnLookup.columnIndex(statementP6, "createTime");
                    final int createTimeStampIndex = ColumnLookup.columnIndex(statementP6, "createTimeStamp");
                    final int updateTimeIndex = ColumnLookup.columnIndex(statementP6, "updateTime");
                    final int updateTimeStampIndex = ColumnLookup.columnIndex(statementP6, "updateTimeStamp");
                    final int startParentTagNameIndex = ColumnLookup.columnIndex(statementP6, "startParentTagName");
                    final int startTextOffsetIndex = ColumnLookup.columnIndex(statementP6, "startTextOffset");
                    final int startParentIndexIndex = ColumnLookup.columnIndex(statementP6, "startParentIndex");
                    final int endParentTagNameIndex = ColumnLookup.columnIndex(statementP6, "endParentTagName");
                    final int endTextOffsetIndex = ColumnLookup.columnIndex(statementP6, "endTextOffset");
                    final int endParentIndexIndex = ColumnLookup.columnIndex(statementP6, "endParentIndex");
                    final int seqIndex = ColumnLookup.columnIndex(statementP6, "seq");
                    final int typeIndex = ColumnLookup.columnIndex(statementP6, "type");
                    final int colorTypeIndex = ColumnLookup.columnIndex(statementP6, "colorType");
                    final int sourceTypeIndex = ColumnLookup.columnIndex(statementP6, "sourceType");
                    final int ratioIndex = ColumnLookup.columnIndex(statementP6, "ratio");
                    final int urlIndex = ColumnLookup.columnIndex(statementP6, "url");
                    final int cuboxImageUrlIndex = ColumnLookup.columnIndex(statementP6, "cuboxImageUrl");
                    final int linksIndex = ColumnLookup.columnIndex(statementP6, "links");
                    // Stays empty when the card has no marks, so callers get an empty list rather
                    // than null.
                    ArrayList records = new ArrayList();
                    // Each step advances one row until the result is exhausted.
                    while (statementP6.step()) {
                        String markId = statementP6.getText(markIdIndex);
                        String cardId = statementP6.isNull(cardIdIndex) ? null : statementP6.getText(cardIdIndex);
                        String text = statementP6.isNull(textIndex) ? null : statementP6.getText(textIndex);
                        String matchText = statementP6.isNull(matchTextIndex) ? null : statementP6.getText(matchTextIndex);
                        int matchIndex = (int) statementP6.getLong(matchIndexIndex);
                        String noteText = statementP6.isNull(noteTextIndex) ? null : statementP6.getText(noteTextIndex);
                        String createTime = statementP6.isNull(createTimeIndex) ? null : statementP6.getText(createTimeIndex);
                        long updateTimeStamp = statementP6.getLong(updateTimeStampIndex);
                        String rangeStartTag = statementP6.isNull(startParentTagNameIndex) ? null : statementP6.getText(startParentTagNameIndex);
                        int startParentIndex = (int) statementP6.getLong(startParentIndexIndex);
                        String rangeEndTag = statementP6.isNull(endParentTagNameIndex) ? null : statementP6.getText(endParentTagNameIndex);
                        int endTextOffset = (int) statementP6.getLong(endTextOffsetIndex);
                        // Some columns are read inline inside the constructor call; reads by index
                        // may come in any order, but the argument order must match MarkEntity's
                        // constructor, as laid out in case 8.
                        records.add(new MarkEntity(markId, cardId, text, matchText, matchIndex, noteText, createTime, statementP6.getLong(createTimeStampIndex), statementP6.isNull(updateTimeIndex) ? null : statementP6.getText(updateTimeIndex), updateTimeStamp, rangeStartTag, (int) statementP6.getLong(startTextOffsetIndex), startParentIndex, rangeEndTag, endTextOffset, (int) statementP6.getLong(endParentIndexIndex), (int) statementP6.getLong(seqIndex), (int) statementP6.getLong(typeIndex), (int) statementP6.getLong(colorTypeIndex), (int) statementP6.getLong(sourceTypeIndex), (float) statementP6.getDouble(ratioIndex), statementP6.isNull(urlIndex) ? null : statementP6.getText(urlIndex), statementP6.isNull(cuboxImageUrlIndex) ? null : statementP6.getText(cuboxImageUrlIndex), statementP6.isNull(linksIndex) ? null : statementP6.getText(linksIndex)));
                    }
                    return records;
                } finally {
                    statementP6.close();
                }

            case 8:
                final SQLiteConnection sqlConnection7 = (SQLiteConnection) connObj;
                // Same column mapping as case 7, but for a single mark looked up by markId.
                final SQLiteStatement statementP7 = sqlConnection7.prepare("SELECT * FROM mark WHERE markId = ? LIMIT 1");
                try {
                    statementP7.bindText(1, str);
                    final int markIdIndex = ColumnLookup.columnIndex(statementP7, "markId");
                    final int cardIdIndex = ColumnLookup.columnIndex(statementP7, "cardId");
                    final int textIndex = ColumnLookup.columnIndex(statementP7, "text");
                    final int matchTextIndex = ColumnLookup.columnIndex(statementP7, "matchText");
                    final int matchIndexIndex = ColumnLookup.columnIndex(statementP7, "matchIndex");
                    final int noteTextIndex = ColumnLookup.columnIndex(statementP7, "noteText");
                    final int createTimeIndex = ColumnLookup.columnIndex(statementP7, "createTime");
                    final int createTimeStampIndex = ColumnLookup.columnIndex(statementP7, "createTimeStamp");
                    final int updateTimeIndex = ColumnLookup.columnIndex(statementP7, "updateTime");
                    final int updateTimeStampIndex = ColumnLookup.columnIndex(statementP7, "updateTimeStamp");
                    final int startParentTagNameIndex = ColumnLookup.columnIndex(statementP7, "startParentTagName");
                    final int startTextOffsetIndex = ColumnLookup.columnIndex(statementP7, "startTextOffset");
                    final int startParentIndexIndex = ColumnLookup.columnIndex(statementP7, "startParentIndex");
                    final int endParentTagNameIndex = ColumnLookup.columnIndex(statementP7, "endParentTagName");
                    final int endTextOffsetIndex = ColumnLookup.columnIndex(statementP7, "endTextOffset");
                    final int endParentIndexIndex = ColumnLookup.columnIndex(statementP7, "endParentIndex");
                    final int seqIndex = ColumnLookup.columnIndex(statementP7, "seq");
                    final int typeIndex = ColumnLookup.columnIndex(statementP7, "type");
                    final int colorTypeIndex = ColumnLookup.columnIndex(statementP7, "colorType");
                    final int sourceTypeIndex = ColumnLookup.columnIndex(statementP7, "sourceType");
                    final int ratioIndex = ColumnLookup.columnIndex(statementP7, "ratio");
                    final int urlIndex = ColumnLookup.columnIndex(statementP7, "url");
                    final int cuboxImageUrlIndex = ColumnLookup.columnIndex(statementP7, "cuboxImageUrl");
                    final int linksIndex = ColumnLookup.columnIndex(statementP7, "links");
                    MarkEntity markRecord = null;
                    // markRecord stays null when no mark has this id.
                    if (statementP7.step()) {
                        final String markId = statementP7.getText(markIdIndex);
                        final String cardId = statementP7.isNull(cardIdIndex) ? null : statementP7.getText(cardIdIndex);
                        final String text = statementP7.isNull(textIndex) ? null : statementP7.getText(textIndex);
                        final String matchText = statementP7.isNull(matchTextIndex) ? null : statementP7.getText(matchTextIndex);
                        final int matchIndex = (int) statementP7.getLong(matchIndexIndex);
                        final String noteText = statementP7.isNull(noteTextIndex) ? null : statementP7.getText(noteTextIndex);
                        final String createTime = statementP7.isNull(createTimeIndex) ? null : statementP7.getText(createTimeIndex);
                        final long createTimeStamp = statementP7.getLong(createTimeStampIndex);
                        final String updateTime = statementP7.isNull(updateTimeIndex) ? null : statementP7.getText(updateTimeIndex);
                        final long updateTimeStamp = statementP7.getLong(updateTimeStampIndex);
                        final String startParentTagName = statementP7.isNull(startParentTagNameIndex) ? null : statementP7.getText(startParentTagNameIndex);
                        final int startTextOffset = (int) statementP7.getLong(startTextOffsetIndex);
                        final int startParentIndex = (int) statementP7.getLong(startParentIndexIndex);
                        final String endParentTagName = statementP7.isNull(endParentTagNameIndex) ? null : statementP7.getText(endParentTagNameIndex);
                        final int endTextOffset = (int) statementP7.getLong(endTextOffsetIndex);
                        final int endParentIndex = (int) statementP7.getLong(endParentIndexIndex);
                        final int seq = (int) statementP7.getLong(seqIndex);
                        final int type = (int) statementP7.getLong(typeIndex);
                        final int colorType = (int) statementP7.getLong(colorTypeIndex);
                        final int sourceType = (int) statementP7.getLong(sourceTypeIndex);
                        // ratio is read as a double and narrowed to float, so it can lose
                        // precision.
                        final float ratio = (float) statementP7.getDouble(ratioIndex);
                        final String url = statementP7.isNull(urlIndex) ? null : statementP7.getText(urlIndex);
                        final String cuboxImageUrl = statementP7.isNull(cuboxImageUrlIndex) ? null : statementP7.getText(cuboxImageUrlIndex);
                        final String links = statementP7.isNull(linksIndex) ? null : statementP7.getText(linksIndex);
                        markRecord = new MarkEntity(markId, cardId, text, matchText, matchIndex, noteText, createTime, createTimeStamp, updateTime, updateTimeStamp, startParentTagName, startTextOffset, startParentIndex, endParentTagName, endTextOffset, endParentIndex, seq, type,
                                colorType, sourceType, ratio, url, cuboxImageUrl, links);
                    }
                    return markRecord;
                } finally {
                    statementP7.close();
                }

            case 9:
                // Here the argument is a String and the key serves as the other operand.
                String str3 = (String) connObj;
                // When StringChecks.isFullText rejects the argument, the result is key followed by
                // argument, e.g. key "ab" and argument "cd" give "abcd".
                if (!StringChecks.isFullText(str3)) {
                    return str.concat(str3);
                }
                // Otherwise the longer string wins and ties go to the argument: argument "abc"
                // against key "xy" returns "abc", and equal lengths also return the argument.
                return str3.length() >= str.length() ? str3 : str;

            case 10:
                final SQLiteConnection sqlConnection8 = (SQLiteConnection) connObj;
                // Deletes from the summary table, keyed by idStr rather than cardId.
                final SQLiteStatement statementP8 = sqlConnection8.prepare("DELETE FROM summary WHERE idStr = ?");
                try {
                    statementP8.bindText(1, str);
                    statementP8.step();
                    return unit;
                } finally {
                    statementP8.close();
                }

            default:
                // Any opCode outside 0 to 10 lands here and sets the content description like
                // cases 4 and 5.
                final SemanticsPropertyReceiver keyValueBuilder3 = (SemanticsPropertyReceiver) connObj;
                SemanticsPropertyKey keyName3 = SemanticsProperties.INSTANCE.getContentDescription();
                keyValueBuilder3.set(keyName3, CollectionsKt.listOf(str));
                KeyValueCodec.finish(keyValueBuilder3);
                return unit;
            }
        } catch (Throwable thrown) {
            // Catching Throwable and passing it through rethrow hands the same exception on
            // unchanged, so SQLite errors and failed casts reach the caller as thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown propagates with its own type; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
