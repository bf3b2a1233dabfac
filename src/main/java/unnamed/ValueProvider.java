/*
 * Reads only the owner's first Java argument. An array's elements, or a single enum value, go to
 * the target mapper; any other argument, including null, skips the mapper. A null from the mapper
 * also gives the empty map, so the result holds either no entries or the one named entry.
 */
package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * A lambda that R8 merged with others into one class told apart by a tag. Tag 19 is the lazy argument map of
 * AnnotationArgumentsDescriptor: a Java @Target's element types as Kotlin targets under the name "allowedTargets",
 * or no arguments when the annotation names none.
 */
public final class ValueProvider implements Function0<Object> {
    public final int tag;
    public final Object owner;

    public ValueProvider(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // owner must be an AnnotationArgumentsDescriptor, or the cast throws ClassCastException.
        JavaAnnotationArgument first = ((AnnotationArgumentsDescriptor) owner).firstArgument();
        ConstantValue<?> targets = null;
        if (first instanceof JavaArrayAnnotationArgument) {
            targets = JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArguments$descriptors_jvm(
                    ((JavaArrayAnnotationArgument) first).getElements());
        } else if (first instanceof JavaEnumValueAnnotationArgument) {
            // A lone value, as in @Target(ElementType.FIELD), is wrapped in a one-element list so
            // both forms go through the same mapper.
            targets = JavaAnnotationTargetMapper.INSTANCE.mapJavaTargetArguments$descriptors_jvm(
                    Collections.singletonList(first));
        }
        if (targets == null) {
            return Collections.emptyMap();
        }
        // A one-entry map that cannot be modified.
        return Collections.singletonMap(JavaAnnotationMapper.INSTANCE.getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm(), targets);
    }
}
