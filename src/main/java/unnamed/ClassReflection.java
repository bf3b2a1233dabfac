/*
 * One shared instance passes Java classes to Kotlin's reflection factory and returns their KClass.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection with its factory ({@code instance}): the KClass of a Java class. */
public final class ClassReflection {
    public static final ClassReflection instance = new ClassReflection();

    public KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
