/*
 * Declares the two callbacks that deserialization uses: one for a class with unresolved
 * supertypes, one for a member whose visibility needs checking.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * kotlin-reflect's deserialization ErrorReporter, as TypeSystemAdapter implements it: what to do with a class whose
 * supertypes cannot be resolved, and with a member whose visibility cannot be inferred.
 */
public interface ErrorReporter {
    /**
     * The list is raw, so its element type goes unchecked.
     */
    void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList unresolvedSuperClasses);

    void checkVisibility(CallableMemberDescriptor descriptor);
}
