@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.LocalTypography

object rb3 {
    // material3: the typography of the composition.
    @JvmField val a = LocalTypography
}
