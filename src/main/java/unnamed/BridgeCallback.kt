/*
 * Dispatches on id: 19 runs the captured call, and every other id updates and saves the view
 * model's pending reading position.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The reader's answers to its page: id 19 runs a [PendingCall] once the page has started; id 20 takes the page's
 * scroll offset at a scroll end and saves the reading position ([captured] is the ReaderBridge).
 */
class BridgeCallback(private val id: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (id == 19) {
            (captured as PendingCall).invoke()
        } else {
            val viewModel = (captured as ReaderBridge).state.viewModel
            // With no position reported yet there is nothing to save, so the scroll end is ignored
            // and no save is launched.
            val position = viewModel.pendingRequest ?: return Unit
            // A non-numeric value keeps the old scrollY; a number is truncated to Int, so 120.7
            // becomes 120.
            viewModel.pendingRequest = position.copy(scrollY = (value as? Number)?.toInt() ?: position.scrollY)
            // The save runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = PageChangeTask(viewModel, null, 3))
        }
        return Unit
    }
}
