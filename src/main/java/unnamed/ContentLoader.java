/*
 * Lazily computes one view of a Repository's members, chosen by a mode that is fixed at
 * construction. Mode 0 gathers the classifiers, functions and variables that the ALL filter
 * accepts into one ordered list, and modes 1 to 4 return name sets straight from the source. The
 * three-argument constructor ignores its signal and loaderContext arguments and sets mode 5, which
 * reaches the default branch and returns null.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ContentLoader extends Lambda implements Function0 {
   /**
    * Values 0 to 4 pick a branch; every other value takes the default branch.
    */
   public final int mode;
   public final Repository source;

   public ContentLoader(Repository source, JavaField signal, Ref.ObjectRef loaderContext) {
      super(0);
      this.mode = 5;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Repository source = this.source;
      switch (mode) {
      case 0: {
         DescriptorKindFilter filter = DescriptorKindFilter.ALL;
         MemberScope.Companion.getClass();
         Function1 nameFilter = MemberScope.Companion.getALL_NAME_FILTER();
         filter.getClass();
         List excludes = filter.getExcludes();
         // The linked set drops repeated descriptors and keeps insertion order: classifiers first,
         // then functions, then variables.
         LinkedHashSet set = new LinkedHashSet<>();
         if (filter.acceptsKinds(DescriptorKindFilter.Companion.getCLASSIFIERS_MASK())) {
            for (Name key : (Set<Name>) source.classifierNames(filter, nameFilter)) {
               nameFilter.invoke(key);
               // A name with no classifier behind it is skipped rather than adding null.
               ClassifierDescriptor classifier = source.findClassifier(key, 13);
               if (classifier != null) {
                  set.add(classifier);
               }
            }
         }

         // When excludes contains NonExtensions, functions and variables are skipped, but classifiers
         // are still collected.
         if (filter.acceptsKinds(DescriptorKindFilter.Companion.getFUNCTIONS_MASK()) && !excludes.contains(DescriptorKindExclude.NonExtensions.INSTANCE)) {
            for (Name key : (Set<Name>) source.functionNames(filter, nameFilter)) {
               nameFilter.invoke(key);
               set.addAll(source.functions(key, 13));
            }
         }

         if (filter.acceptsKinds(DescriptorKindFilter.Companion.getVARIABLES_MASK()) && !excludes.contains(DescriptorKindExclude.NonExtensions.INSTANCE)) {
            for (Name key : (Set<Name>) source.variableNames(filter)) {
               nameFilter.invoke(key);
               set.addAll(source.variables(key, 13));
            }
         }

         // The result is a list built from the set, in the set's order.
         return CollectionHelpers.toList(set);
      }
      case 1:
         // Modes 1 to 4 use the kind-specific filter and pass no name filter.
         return source.classifierNames(DescriptorKindFilter.CLASSIFIERS, null);
      case 2:
         return source.extraNames();
      case 3:
         return source.functionNames(DescriptorKindFilter.FUNCTIONS, null);
      case 4:
         return source.variableNames(DescriptorKindFilter.VARIABLES);
      default:
         ((ModuleContext) source.components.module).settings.getClass();
         return null;
      }
   }

   /**
    * Unlike the other constructor, this one takes the mode from its caller.
    */
   public ContentLoader(Repository source, int mode) {
      super(0);
      this.mode = mode;
      this.source = source;
   }
}
