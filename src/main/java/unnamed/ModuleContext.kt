package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings

/** The settings of the Java resolver that made a Repository's scope. */
class ModuleContext(@JvmField val settings: JavaResolverSettings)
