package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/** kotlin.jvm.internal.Reflection, whose factory `a` gives a class's KClass (`b`). */
object bh2 {
    @JvmField
    val a: Factory = Factory()

    class Factory {
        fun b(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)
    }
}
