package unnamed;

import java.util.Map;

import kotlin.reflect.KClass;

public final class AnnotationArgumentsDescriptor extends AnnotationDescriptorBase {
    /**
     * Metadata passed to the lazy delegate. Index 0 is the allValueArguments property.
     */
    public static final Descriptor[] PROPERTIES;
    public final LazyValue allValueArgumentsLazy;

    static {
        KClass ownerClass = Reflection.factory.getOrCreateKotlinClass(AnnotationArgumentsDescriptor.class);
        PROPERTIES = new Descriptor[]{Reflection.factory.property1(new ReflectedProperty(ownerClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public AnnotationArgumentsDescriptor(Declaration declaration, ClassContext classContext) {
        // Both arguments are null-checked before anything reads them.
        declaration.getClass();
        classContext.getClass();
        super(classContext, declaration, Annotations.EMPTY);
        DescriptorStorage storage = ((BridgeHolder) classContext.components).storage;
        ValueProvider provider = new ValueProvider(19, this);
        storage.getClass();
        // The argument map is produced by provider through storage rather than built here.
        this.allValueArgumentsLazy = new LazyValue(storage, provider);
    }

    @Override
    public final Map getAllValueArguments() {
        return (Map) LazyDelegates.getValue(this.allValueArgumentsLazy, PROPERTIES[0]);
    }
}
