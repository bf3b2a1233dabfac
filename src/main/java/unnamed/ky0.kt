@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultPlatformTextContextMenuProviders
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** A holder that R8 merged from several libraries. */
object ky0 {
    // Compose foundation: the text context menu providers of the platform, around the content.
    @JvmStatic fun b(modifier: Modifier, content: ComposableLambda, composer: px, changed: Int) =
        composeWith(composer) { ProvideDefaultPlatformTextContextMenuProviders(modifier, content as @Composable () -> Unit) }

    // kotlin-reflect: a not-null type of a class with the given arguments.
    @JvmStatic
    fun K(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<TypeProjection>): SimpleType =
        KotlinTypeFactory.simpleNotNullType(attributes, descriptor, arguments)
}
