@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a @Composable block from code that drives the Composer by hand (the decompiled
 * composables and the holders they call): the block's compiled form takes the Composer and a
 * changed mask, and is called with them.
 */
internal fun <T> composeWith(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(composer, 0)
