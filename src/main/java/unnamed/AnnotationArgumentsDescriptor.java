/*
 * Builds a kotlin-reflect annotation descriptor whose value arguments are computed once, on first
 * access, through a lazy value from the resolver's storage manager. The constructor hands the base
 * class the resolver context, the Java annotation and the Target name, then builds that lazy value
 * from a ValueProvider holding this descriptor. ValueProvider can call firstArgument to reach the
 * annotation's first argument. getAllValueArguments reads the lazy value and passes the PROPERTIES
 * entry that names the property being read.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * kotlin-reflect's descriptor of a Java @Target annotation: its one argument, the allowed targets, read as Kotlin
 * AnnotationTarget values.
 */
public final class AnnotationArgumentsDescriptor extends JavaAnnotationDescriptor {
    /**
     * One-entry array with the metadata for allValueArguments; getAllValueArguments hands its
     * first entry to StorageKt.getValue as the delegated property.
     */
    public static final KProperty[] PROPERTIES;
    public final NotNullLazyValue allValueArgumentsLazy;

    static {
        KClass ownerClass = Reflection.getOrCreateKotlinClass(AnnotationArgumentsDescriptor.class);
        PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ownerClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public AnnotationArgumentsDescriptor(JavaAnnotation declaration, LazyJavaResolverContext classContext) {
        super(classContext, declaration, StandardNames.FqNames.target);
        // Both arguments are null-checked; the base constructor has read them already.
        declaration.getClass();
        classContext.getClass();
        StorageManager storage = classContext.getComponents().getStorageManager();
        // The provider is built with this descriptor so the lazy computation can reach
        // firstArgument.
        ValueProvider provider = new ValueProvider(19, this);
        storage.getClass();
        // Nothing is computed here; the map is built on the first getAllValueArguments call.
        this.allValueArgumentsLazy = storage.createLazyValue(provider);
    }

    @Override
    public final Map getAllValueArguments() {
        // The first call computes the map and later calls return the stored value; the cast is
        // needed because getValue returns Object.
        return (Map) StorageKt.getValue(this.allValueArgumentsLazy, this, PROPERTIES[0]);
    }

    /** The annotation's first argument, which ValueProvider reads. */
    final JavaAnnotationArgument firstArgument() {
        return getFirstArgument();
    }
}
