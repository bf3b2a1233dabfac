/*
 * Implements a Kotlin Function1 whose behavior is picked by the integer tag given at construction,
 * so each instance always runs the same branch. invoke handles tags 0 to 13 and passes any other
 * tag to invoke2, which covers 14 to 28 and sends the rest to its default branch. The branches
 * fill navigation options, return shared transitions, build Compose values, draw a strip one pixel
 * high, and run SQLite reads and a delete on the card table. Each branch casts its argument, so a
 * mismatched type throws ClassCastException. Apart from tag, the only shared state is IdCounter's
 * listener list, used under its lock.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import teltarel.cubox.ink.data.db.entities.CardEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextFieldValue;

public final class CardNavigationHandler implements Function1 {
    /**
     * Selects the branch that invoke runs: 0 to 13 are handled in invoke, 14 to 28 in invoke2, and
     * any other value, negative ones included, reaches invoke2's default branch.
     */
    public final int tag;

    // Both arguments are ignored; this variant always behaves as tag 27.
    public CardNavigationHandler(int tag, Object host) {
        this.tag = 27;
    }

    /**
     * Stores tag unchanged with no range check, so an out-of-range value only shows when invoke
     * runs and falls into the default branch.
     */
    public CardNavigationHandler(int tag) {
        this.tag = tag;
    }

    /**
     * The caller must pass the type that its tag's branch casts to. Branches that only act on
     * their argument return Unit, and the others return a computed value such as a Context,
     * Boolean, transition, String or list.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0: {
                Context context = (Context) arg;
                // Unwraps one level: a ContextWrapper gives its base context, and any other
                // Context gives null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 1:
                // True for every element except FilteredItem instances. The cast to
                // Modifier.Element runs first, so an argument that is not an Element throws
                // ClassCastException instead of returning true.
                return !((Modifier.Element) arg instanceof FilteredItem);
            // getClass() on the cast scope only forces the cast and a NullPointerException on
            // null. The shared enter transition is returned whatever the scope holds.
            case 2: {
                ((AnimatedContentTransitionScope) arg).getClass();
                return DefaultTransitions.enter;
            }
            // Same as tag 2, but it returns the shared exit transition.
            case 3: {
                ((AnimatedContentTransitionScope) arg).getClass();
                return DefaultTransitions.exit;
            }
            // Configures the options to pop up to destination id 0, launch single top and not save
            // state.
            case 4: {
                NavigationOptions options = (NavigationOptions) arg;
                options.popUpToId = 0;
                options.inclusive = false;
                // inclusive is first cleared and then copied from a fresh PopUpOptions whose
                // inclusive was set to true, so the options end with inclusive true.
                PopUpOptions popUp = new PopUpOptions();
                popUp.inclusive = true;
                options.inclusive = popUp.inclusive;
                options.saveState = false;
                options.singleTop = true;
                return unit;
            }
            // Same settings as tag 4: pop up to id 0 inclusive, no saved state, single top.
            case 5: {
                NavigationOptions options = (NavigationOptions) arg;
                options.popUpToId = 0;
                options.inclusive = false;
                PopUpOptions popUp = new PopUpOptions();
                popUp.inclusive = true;
                options.inclusive = popUp.inclusive;
                options.saveState = false;
                options.singleTop = true;
                return unit;
            }
            // Pops up to the reader route pattern instead of an id. popUpToId is set to -1
            // alongside the route, and inclusive ends true because the second assignment overrides
            // the first.
            case 6: {
                NavigationOptions options = (NavigationOptions) arg;
                // The route is checked before it is stored. A blank route is passed to
                // ErrorUtils.fail, and that path returns null rather than Unit.
                if (!StringUtil.isBlank("reader/{cardId}/{sourceTab}")) {
                    options.popUpToRoute = "reader/{cardId}/{sourceTab}";
                    options.popUpToId = -1;
                    options.inclusive = false;
                    options.inclusive = true;
                    options.saveState = false;
                    options.singleTop = true;
                    return unit;
                } else {
                    ErrorUtils.fail("Cannot pop up to an empty route");
                    return null;
                }
            }
            // Same settings as tags 4 and 5.
            case 7: {
                NavigationOptions options = (NavigationOptions) arg;
                options.popUpToId = 0;
                options.inclusive = false;
                PopUpOptions popUp = new PopUpOptions();
                popUp.inclusive = true;
                options.inclusive = popUp.inclusive;
                options.saveState = false;
                options.singleTop = true;
                return unit;
            }
            // Tags 8 and 9 behave like tags 2 and 3: the shared enter transition, then the shared
            // exit transition.
            case 8: {
                ((AnimatedContentTransitionScope) arg).getClass();
                return DefaultTransitions.enter;
            }
            case 9: {
                ((AnimatedContentTransitionScope) arg).getClass();
                return DefaultTransitions.exit;
            }
            // Reaches the same end state as tags 4, 5 and 7 by setting inclusive to true directly,
            // without a PopUpOptions.
            case 10: {
                NavigationOptions options = (NavigationOptions) arg;
                options.popUpToId = 0;
                options.inclusive = true;
                options.saveState = false;
                options.singleTop = true;
                return unit;
            }
            // Formats one byte as two lowercase hex digits. A negative Byte prints its unsigned
            // value, so 10 gives "0a" and -1 gives "ff".
            case 11: {
                Object[] args = new Object[1];
                Byte value = (Byte) arg;
                args[0] = value;
                // Unboxing throws NullPointerException for a null argument before any formatting
                // happens.
                value.byteValue();
                // Arrays.copyOf yields a fresh one-element array, which is passed as the varargs
                // of String.format.
                return String.format("%02x", Arrays.copyOf(args, 1));
            }
            case 12:
                // Returns the argument itself after the cast; no service is created or looked up.
                return (PlatformTextInputService) arg;
            case 13: {
                // Only casts the scope and reads IntConstants.DEFAULT into a local. No property is
                // set on the receiver, and Unit is returned.
                SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) arg;
                int defaultValue = IntConstants.DEFAULT;
                return unit;
            }
            default: break;
        }
        // Tags outside 0 to 13 leave the switch through its default break and are resolved by
        // invoke2, so invoke is the single entry point for every tag.
        return invoke2(arg);
    }

  /**
   * Delivers one event to each callback in IdCounter.listeners, in list order, while holding
   * IdCounter.LOCK. Callers on other threads wait until every listener has returned. A listener
   * that throws ends the pass, and its exception propagates once the lock is released.
   */
  private final Object dispatchToListeners(Object eventObj) {
    synchronized (IdCounter.LOCK) {
      List listeners = IdCounter.listeners;

      // The count is fixed before the loop. A listener appended during dispatch, which the
      // reentrant lock allows on the same thread, is not reached in this pass.
      int count = listeners.size();

      for (int index = 0; index < count; ++index) {
        ((Function1) listeners.get(index)).invoke(eventObj);
      }
    }
    // Listener return values are discarded, and Unit is returned.
    return Unit.INSTANCE;
  }

  /**
   * Builds a LazyListState from a list of numbers. Element 0 is the first visible item index and
   * element 1 its scroll offset, so [3, 40] gives item 3 scrolled by 40. Any Number subtype is
   * accepted through intValue(), and a list shorter than two throws IndexOutOfBoundsException.
   */
  private final Object toIntPair(Object obj) {
    List list = (List) obj;
    return new LazyListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
  }

  /**
   * Casts the event to ImeAction and returns Unit without acting on it.
   */
  private final Object consumeEvent(Object event) {
    ImeAction payload = (ImeAction) event;
    return Unit.INSTANCE;
  }


  /**
   * Second half of the dispatch, for tags 14 to 28 plus a default for any other tag. It is called
   * only from invoke, after invoke's own switch found no match.
   */
  private final Object invoke2(Object arg) {
      Unit unit = Unit.INSTANCE;
      switch (tag) {
        // Runs the given callback once and discards its result.
        case 14:
          ((Function0) arg).invoke();
          return unit;
        case 15: {
          PersistentMap node = (PersistentMap) arg;
          ProvidableCompositionLocal local = ContextLocals.LOCAL_CONTEXT;
          Object style;
          // Chooses TvStyle when the device reports the android.software.leanback feature and
          // MobileStyle otherwise. The Context comes from looking up LOCAL_CONTEXT in the given
          // map, so a value that is not a Context throws ClassCastException.
          if (!((Context) LocalLookup.get(node, local)).getPackageManager().hasSystemFeature("android.software.leanback")) {
            BringIntoViewSpec.Companion.getClass();
            style = MobileStyle.DEFAULT;
          } else {
            style = TvStyle.DEFAULT;
          }
          return style;
        }
        // Loads at most 200 cards that are not archived, have type 0 or 1 and have a non-empty
        // articleName, newest createTimeStamp first.
        case 16: {
          SQLiteConnection connection = (SQLiteConnection) arg;
          SQLiteStatement statement = connection.prepare("\n        SELECT * FROM card\n        WHERE archiving = 0\n          AND type IN (0, 1)\n          AND articleName IS NOT NULL AND articleName != ''\n        ORDER BY createTimeStamp DESC\n        LIMIT ?\n        ");
          ArrayList list;
          try {
            // The LIMIT placeholder is parameter 1 because SQLite parameter indexes start at 1.
            // Binding 200 caps the list.
            statement.bindLong(1, 200L);
            // Column positions are looked up by name once, before stepping, so the loop reads by
            // position and does not depend on the column order of SELECT *.
            int cardIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cardId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(statement, "domain");
            int snapKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "snapKey");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(statement, "content");
            int articleNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleName");
            int coverKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "coverKey");
            int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleURL");
            int littleIconIndex = CursorUtil.getColumnIndexOrThrow(statement, "littleIcon");
            int archivingIndex = CursorUtil.getColumnIndexOrThrow(statement, "archiving");
            int starTargetIndex = CursorUtil.getColumnIndexOrThrow(statement, "starTarget");
            int hasMarkIndex = CursorUtil.getColumnIndexOrThrow(statement, "hasMark");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(statement, "isRead");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupId");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupName");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTime");
            int createTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTimeStamp");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTime");
            int updateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTimeStamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
            int finishedIndex = CursorUtil.getColumnIndexOrThrow(statement, "finished");
            int listedIndex = CursorUtil.getColumnIndexOrThrow(statement, "inBlackOrWhiteList");
            int wordCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleWordCount");
            int bylineIndex = CursorUtil.getColumnIndexOrThrow(statement, "byline");
            int resourceKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "resourceKey");
            int readLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleReadLine");
            int totalLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleTotalLine");
            int anchorTextIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleAnchorText");
            list = new ArrayList<>();
            // Each step() moves to the next row and returns false after the last one. An empty
            // result gives an empty list, not null.
            while (statement.step()) {
              // cardId is read without a null check. The nullable text columns below map SQL NULL
              // to Java null.
              String cardId = statement.getText(cardIdIndex);
              String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
              String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
              String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
              String domain = statement.isNull(domainIndex) ? null : statement.getText(domainIndex);
              String snapKey = statement.isNull(snapKeyIndex) ? null : statement.getText(snapKeyIndex);
              String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
              String articleName = statement.isNull(articleNameIndex) ? null : statement.getText(articleNameIndex);
              String coverKey = statement.isNull(coverKeyIndex) ? null : statement.getText(coverKeyIndex);
              String articleUrl = statement.isNull(articleUrlIndex) ? null : statement.getText(articleUrlIndex);
              String littleIcon = statement.isNull(littleIconIndex) ? null : statement.getText(littleIconIndex);
              // Integer flags become booleans by comparing with zero, so any non-zero value, such
              // as 2, reads as true.
              boolean archiving = (int) statement.getLong(archivingIndex) != 0;
              boolean starTarget = (int) statement.getLong(starTargetIndex) != 0;
              boolean hasMark = (int) statement.getLong(hasMarkIndex) != 0;
              boolean isRead = (int) statement.getLong(isReadIndex) != 0;
              String groupId = statement.isNull(groupIdIndex) ? null : statement.getText(groupIdIndex);
              String groupName = statement.isNull(groupNameIndex) ? null : statement.getText(groupNameIndex);
              String createTime = statement.isNull(createTimeIndex) ? null : statement.getText(createTimeIndex);
              long createTimeStamp = statement.getLong(createTimeStampIndex);
              String updateTime = statement.isNull(updateTimeIndex) ? null : statement.getText(updateTimeIndex);
              long updateTimeStamp = statement.getLong(updateTimeStampIndex);
              int type = (int) statement.getLong(typeIndex);
              boolean finished = (int) statement.getLong(finishedIndex) != 0;
              boolean inBlackOrWhiteList = (int) statement.getLong(listedIndex) != 0;
              // Timestamps stay full longs, but type, word count and line numbers are narrowed to
              // int, which keeps only the low 32 bits.
              int articleWordCount = (int) statement.getLong(wordCountIndex);
              String byline = statement.isNull(bylineIndex) ? null : statement.getText(bylineIndex);
              String resourceKey = statement.isNull(resourceKeyIndex) ? null : statement.getText(resourceKeyIndex);
              int articleReadLine = (int) statement.getLong(readLineIndex);
              int articleTotalLine = (int) statement.getLong(totalLineIndex);
              String articleAnchorText = statement.isNull(anchorTextIndex) ? null : statement.getText(anchorTextIndex);
              // Arguments are positional and must match the order of CardEntity's constructor.
              // Swapping two same-typed fields, such as title and description, would still compile
              // but would fill every card wrongly.
              list.add(new CardEntity(cardId, title, description, url, domain, snapKey, content, articleName, coverKey, articleUrl, littleIcon, archiving, starTarget, hasMark, isRead, groupId, groupName,
                      createTime, createTimeStamp, updateTime, updateTimeStamp, type, finished, inBlackOrWhiteList, articleWordCount, byline, resourceKey, articleReadLine, articleTotalLine, articleAnchorText));
            }
          } finally {
            // Closing in finally releases the statement even when a column lookup or a row read
            // throws.
            statement.close();
          }
          return list;
        }
        // Deletes every row of card. A single step() executes the statement, and Unit is returned
        // whether or not any rows existed.
        case 17: {
          SQLiteConnection connection = (SQLiteConnection) arg;
          SQLiteStatement statement = connection.prepare("DELETE FROM card");
          try {
            statement.step();
          } finally {
            statement.close();
          }
          return unit;
        }
        case 18: {
          SQLiteConnection connection = (SQLiteConnection) arg;
          // Same filter, order and row mapping as tag 16, but with no LIMIT and no bound
          // parameter, so every matching card is returned.
          SQLiteStatement statement = connection.prepare("\n        SELECT * FROM card\n        WHERE archiving = 0\n          AND type IN (0, 1)\n          AND articleName IS NOT NULL AND articleName != ''\n        ORDER BY createTimeStamp DESC\n        ");
          ArrayList list;
          try {
            int cardIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cardId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(statement, "domain");
            int snapKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "snapKey");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(statement, "content");
            int articleNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleName");
            int coverKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "coverKey");
            int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleURL");
            int littleIconIndex = CursorUtil.getColumnIndexOrThrow(statement, "littleIcon");
            int archivingIndex = CursorUtil.getColumnIndexOrThrow(statement, "archiving");
            int starTargetIndex = CursorUtil.getColumnIndexOrThrow(statement, "starTarget");
            int hasMarkIndex = CursorUtil.getColumnIndexOrThrow(statement, "hasMark");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(statement, "isRead");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupId");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupName");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTime");
            int createTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTimeStamp");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTime");
            int updateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTimeStamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
            int finishedIndex = CursorUtil.getColumnIndexOrThrow(statement, "finished");
            int listedIndex = CursorUtil.getColumnIndexOrThrow(statement, "inBlackOrWhiteList");
            int wordCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleWordCount");
            int bylineIndex = CursorUtil.getColumnIndexOrThrow(statement, "byline");
            int resourceKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "resourceKey");
            int readLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleReadLine");
            int totalLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleTotalLine");
            int anchorTextIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleAnchorText");
            list = new ArrayList<>();
            while (statement.step()) {
              String cardId = statement.getText(cardIdIndex);
              String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
              String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
              String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
              String domain = statement.isNull(domainIndex) ? null : statement.getText(domainIndex);
              String snapKey = statement.isNull(snapKeyIndex) ? null : statement.getText(snapKeyIndex);
              String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
              String articleName = statement.isNull(articleNameIndex) ? null : statement.getText(articleNameIndex);
              String coverKey = statement.isNull(coverKeyIndex) ? null : statement.getText(coverKeyIndex);
              String articleUrl = statement.isNull(articleUrlIndex) ? null : statement.getText(articleUrlIndex);
              String littleIcon = statement.isNull(littleIconIndex) ? null : statement.getText(littleIconIndex);
              boolean archiving = (int) statement.getLong(archivingIndex) != 0;
              boolean starTarget = (int) statement.getLong(starTargetIndex) != 0;
              boolean hasMark = (int) statement.getLong(hasMarkIndex) != 0;
              boolean isRead = (int) statement.getLong(isReadIndex) != 0;
              String groupId = statement.isNull(groupIdIndex) ? null : statement.getText(groupIdIndex);
              String groupName = statement.isNull(groupNameIndex) ? null : statement.getText(groupNameIndex);
              String createTime = statement.isNull(createTimeIndex) ? null : statement.getText(createTimeIndex);
              long createTimeStamp = statement.getLong(createTimeStampIndex);
              String updateTime = statement.isNull(updateTimeIndex) ? null : statement.getText(updateTimeIndex);
              long updateTimeStamp = statement.getLong(updateTimeStampIndex);
              int type = (int) statement.getLong(typeIndex);
              boolean finished = (int) statement.getLong(finishedIndex) != 0;
              boolean inBlackOrWhiteList = (int) statement.getLong(listedIndex) != 0;
              int articleWordCount = (int) statement.getLong(wordCountIndex);
              String byline = statement.isNull(bylineIndex) ? null : statement.getText(bylineIndex);
              String resourceKey = statement.isNull(resourceKeyIndex) ? null : statement.getText(resourceKeyIndex);
              int articleReadLine = (int) statement.getLong(readLineIndex);
              int articleTotalLine = (int) statement.getLong(totalLineIndex);
              String articleAnchorText = statement.isNull(anchorTextIndex) ? null : statement.getText(anchorTextIndex);
              list.add(new CardEntity(cardId, title, description, url, domain, snapKey, content, articleName, coverKey, articleUrl, littleIcon, archiving, starTarget, hasMark, isRead, groupId, groupName,
                      createTime, createTimeStamp, updateTime, updateTimeStamp, type, finished, inBlackOrWhiteList, articleWordCount, byline, resourceKey, articleReadLine, articleTotalLine, articleAnchorText));
            }
          } finally {
            statement.close();
          }
          return list;
        }
        case 19: {
          SQLiteConnection connection = (SQLiteConnection) arg;
          // Like tag 18 but also requires isRead = 0, so only unread, unarchived articles are
          // returned, newest first.
          SQLiteStatement statement = connection.prepare("\n        SELECT * FROM card\n        WHERE isRead = 0 AND archiving = 0\n          AND type IN (0, 1)\n          AND articleName IS NOT NULL AND articleName != ''\n        ORDER BY createTimeStamp DESC\n        ");
          ArrayList list;
          try {
            int cardIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "cardId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(statement, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(statement, "description");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(statement, "url");
            int domainIndex = CursorUtil.getColumnIndexOrThrow(statement, "domain");
            int snapKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "snapKey");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(statement, "content");
            int articleNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleName");
            int coverKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "coverKey");
            int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleURL");
            int littleIconIndex = CursorUtil.getColumnIndexOrThrow(statement, "littleIcon");
            int archivingIndex = CursorUtil.getColumnIndexOrThrow(statement, "archiving");
            int starTargetIndex = CursorUtil.getColumnIndexOrThrow(statement, "starTarget");
            int hasMarkIndex = CursorUtil.getColumnIndexOrThrow(statement, "hasMark");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(statement, "isRead");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupId");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(statement, "groupName");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTime");
            int createTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "createTimeStamp");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTime");
            int updateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(statement, "updateTimeStamp");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(statement, "type");
            int finishedIndex = CursorUtil.getColumnIndexOrThrow(statement, "finished");
            int listedIndex = CursorUtil.getColumnIndexOrThrow(statement, "inBlackOrWhiteList");
            int wordCountIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleWordCount");
            int bylineIndex = CursorUtil.getColumnIndexOrThrow(statement, "byline");
            int resourceKeyIndex = CursorUtil.getColumnIndexOrThrow(statement, "resourceKey");
            int readLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleReadLine");
            int totalLineIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleTotalLine");
            int anchorTextIndex = CursorUtil.getColumnIndexOrThrow(statement, "articleAnchorText");
            list = new ArrayList<>();
            // This row mapping must stay in step with tags 16 and 18, which build the same
            // CardEntity from the same columns.
            while (statement.step()) {
              String cardId = statement.getText(cardIdIndex);
              String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
              String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
              String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
              String domain = statement.isNull(domainIndex) ? null : statement.getText(domainIndex);
              String snapKey = statement.isNull(snapKeyIndex) ? null : statement.getText(snapKeyIndex);
              String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
              String articleName = statement.isNull(articleNameIndex) ? null : statement.getText(articleNameIndex);
              String coverKey = statement.isNull(coverKeyIndex) ? null : statement.getText(coverKeyIndex);
              String articleUrl = statement.isNull(articleUrlIndex) ? null : statement.getText(articleUrlIndex);
              String littleIcon = statement.isNull(littleIconIndex) ? null : statement.getText(littleIconIndex);
              boolean archiving = (int) statement.getLong(archivingIndex) != 0;
              boolean starTarget = (int) statement.getLong(starTargetIndex) != 0;
              boolean hasMark = (int) statement.getLong(hasMarkIndex) != 0;
              boolean isRead = (int) statement.getLong(isReadIndex) != 0;
              String groupId = statement.isNull(groupIdIndex) ? null : statement.getText(groupIdIndex);
              String groupName = statement.isNull(groupNameIndex) ? null : statement.getText(groupNameIndex);
              String createTime = statement.isNull(createTimeIndex) ? null : statement.getText(createTimeIndex);
              long createTimeStamp = statement.getLong(createTimeStampIndex);
              String updateTime = statement.isNull(updateTimeIndex) ? null : statement.getText(updateTimeIndex);
              long updateTimeStamp = statement.getLong(updateTimeStampIndex);
              int type = (int) statement.getLong(typeIndex);
              boolean finished = (int) statement.getLong(finishedIndex) != 0;
              boolean inBlackOrWhiteList = (int) statement.getLong(listedIndex) != 0;
              int articleWordCount = (int) statement.getLong(wordCountIndex);
              String byline = statement.isNull(bylineIndex) ? null : statement.getText(bylineIndex);
              String resourceKey = statement.isNull(resourceKeyIndex) ? null : statement.getText(resourceKeyIndex);
              int articleReadLine = (int) statement.getLong(readLineIndex);
              int articleTotalLine = (int) statement.getLong(totalLineIndex);
              String articleAnchorText = statement.isNull(anchorTextIndex) ? null : statement.getText(anchorTextIndex);
              list.add(new CardEntity(cardId, title, description, url, domain, snapKey, content, articleName, coverKey, articleUrl, littleIcon, archiving, starTarget, hasMark, isRead, groupId, groupName,
                      createTime, createTimeStamp, updateTime, updateTimeStamp, type, finished, inBlackOrWhiteList, articleWordCount, byline, resourceKey, articleReadLine, articleTotalLine, articleAnchorText));
            }
          } finally {
            statement.close();
          }
          return list;
        }
        case 20: {
          // Only casts the semantics scope and returns Unit.
          SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) arg;
          return unit;
        }
        case 21: {
          Element element = (Element) arg;
          // Returns the element when it is a CoroutineDispatcher, and null for any other context
          // element, such as a Job.
          return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
        }
        case 22: {
          // Casts the layer scope and reads FloatConstants.DEFAULT into a local without applying
          // it. Unit is returned.
          GraphicsLayerScope scope = (GraphicsLayerScope) arg;
          float defaultValue = FloatConstants.DEFAULT;
          return unit;
        }
        case 23:
          // Forwards the argument as the event to every registered listener.
          return dispatchToListeners(arg);
        case 24: {
          // Casts the layout result and returns Unit without reading it.
          TextLayoutResult subject = (TextLayoutResult) arg;
          return unit;
        }
        case 25: {
          DrawScope canvas = (DrawScope) arg;
          long color = Colors.DEFAULT_COLOR;
          // The width's float bits come from the upper 32 bits of the packed size. Widening int to
          // long sign-extends them, but the later shift by 32 discards the extra bits. The offset
          // 0L places the rectangle at the top-left corner.
          long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawCanvas.getSize(canvas) >> 32)));
          // Size packs the canvas width in the high bits and a height of 1 in the low bits.
          DrawCanvas.drawRect(canvas, color, 0L, Float.floatToRawIntBits(1.0F) & 0xffffffffL | width << 32, 122);
          return unit;
        }
        case 26:
          // The argument must be a list of at least two numbers.
          return toIntPair(arg);
        case 27: {
          // Casts the text field value and returns Unit. Tag 27 is also the tag that the
          // two-argument constructor sets.
          TextFieldValue target = (TextFieldValue) arg;
          return unit;
        }
        case 28:
          return consumeEvent(arg);
        // Any tag outside 0 to 28 lands here. The argument must be a List, and Unit is returned.
        default: {
          List list = (List) arg;
          return unit;
        }
      }
  }
}
