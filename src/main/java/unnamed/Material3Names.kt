package unnamed

import androidx.compose.material3.Typography

// material3's typography, under the names of ComposeUtilities' screens. R8 named Typography's
// styles in declaration order (displayLarge a, ... headlineMedium e, ... titleLarge g, ... bodyLarge
// j, bodyMedium k, bodySmall l, labelLarge m, ...); a() is the label style of the smaller status lines.
val Typography.l get() = bodySmall
fun Typography.a() = labelMedium
