package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt

/** A holder that R8 merged from several libraries. */
object yz0 {
    // material3: the theme's typography.
    @JvmStatic fun v(composer: px): Typography = composeWith(composer) { MaterialTheme.typography }

    // kotlin-reflect: the type attributes that carry annotations.
    @JvmStatic
    fun L(annotations: Annotations): TypeAttributes = TypeAttributesKt.toDefaultAttributes(annotations)
}
