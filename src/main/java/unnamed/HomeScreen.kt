/*
 * Draws the feed from SyncViewModel's flows. The filter drives the tabs and the reader route, and
 * the card list is cut to a count that grows once its last row shows. Two busy flags keep the
 * refresh indicator up. Clicks and refreshes run in the screen's coroutine scope.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.db.entities.CardEntity

/** How many cards the feed shows before its loaded count grows. */
const val FEED_PAGE_SIZE = 20

/**
 * The home feed: the filter tabs, the current list (its first [FEED_PAGE_SIZE] cards and the loaded count more,
 * grown when its end shows), pull-to-refresh with refresh()'s message, and a tap that opens the card on the reader
 * route `reader/{cardId}/{sourceTab}` (sourceTab: the filter's name) through [navigate]. Sign out, beside the tabs,
 * logs out through SignInRepository, then runs [signedOut].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(container: AppContainer, navigate: (String) -> Unit, signedOut: () -> Any?, viewModel: SyncViewModel = viewModel { SyncViewModel(container) }) {
    val filter by viewModel.statusFlow.collectAsState()
    // A busy flag separate from the local refreshing one, so work that a pull did not start also
    // shows the indicator.
    val syncing by viewModel.unreadBadge.collectAsState()
    var refreshing by remember { mutableStateOf(false) }
    val messages = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    Scaffold(snackbarHost = { SnackbarHost(messages) }) { padding ->
        Column(Modifier.padding(padding)) {
            Row {
                // The selected index is the filter's ordinal, so the tabs must stay in
                // FeedFilter's order, with UNREAD's tab first.
                PrimaryTabRow(selectedTabIndex = filter.ordinal, Modifier.weight(1f)) {
                    Tab(filter == FeedFilter.UNREAD, { FilterActionTask(viewModel, 1).invoke() }, text = { Text(stringResource(R.string.feed_unread)) })
                    Tab(filter == FeedFilter.RECENT, { FilterActionTask(viewModel, 0).invoke() }, text = { Text(stringResource(R.string.feed_recent)) })
                }
                // signedOut runs only after logout returns; an exception from logout ends the
                // coroutine before signedOut is reached.
                TextButton({ scope.launch { SignInRepository(container).logout(); signedOut() } }) { Text(stringResource(R.string.sign_out)) }
            }
            val refresh: () -> Unit = {
                refreshing = true
                scope.launch {
                    val message = viewModel.refresh()
                    // Cleared before the snackbar because showSnackbar suspends until the message
                    // goes away; clearing it afterwards would keep the indicator spinning for that
                    // long.
                    refreshing = false
                    if (message != null) messages.showSnackbar(message)
                }
            }
            PullToRefreshBox(refreshing || syncing, refresh, Modifier.fillMaxSize()) {
                @Suppress("UNCHECKED_CAST")
                val all = viewModel.unreadCountState.collectAsState().value as List<CardEntity>
                // With 20 per page and a loaded count of 40, up to 60 cards show; take returns the
                // whole list when it is shorter.
                val shown = all.take(FEED_PAGE_SIZE + viewModel.readCountState.collectAsState().value)
                val list = rememberLazyListState()
                LazyColumn(Modifier.fillMaxSize(), list) {
                    // Card ids key the rows, so they must be unique within shown; rows keep their
                    // identity across reloads.
                    items(shown, key = { it.cardId }) { card ->
                        ListItem(
                            headlineContent = { Text(card.title ?: card.articleName.orEmpty()) },
                            supportingContent = card.domain?.let { { Text(it) } },
                            modifier = Modifier.clickable { navigate("reader/${card.cardId}/${filter.name}") },
                        )
                    }
                }
                // Keyed on both sizes so the effect restarts with fresh values after the list
                // grows, rather than comparing against stale ones.
                LaunchedEffect(list, filter, all.size, shown.size) {
                    // Emits only when the last visible index changes; an empty list gives null,
                    // which never equals -1, so an empty list never loads more.
                    snapshotFlow { list.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { last ->
                        if (last == shown.size - 1 && viewModel.canLoadMore(filter, FEED_PAGE_SIZE, all.size, FEED_PAGE_SIZE)) {
                            // Example: 45 cards with 20 shown; when row 19 shows and canLoadMore
                            // returns true, increment runs with the filter, 20 and 45.
                            viewModel.increment(filter, FEED_PAGE_SIZE, all.size)
                        }
                    }
                }
            }
        }
    }
}
