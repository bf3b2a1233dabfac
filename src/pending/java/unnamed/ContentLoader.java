package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * mode selects what is read from source. The three-argument constructor keeps neither signal nor
 * loaderContext and always sets mode 5, which takes the default branch.
 */
public final class ContentLoader extends Lambda implements Function0 {
   public final int mode;
   public final Repository source;

   public ContentLoader(Repository source, Signal signal, LoaderContext loaderContext) {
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
         Flags filter = Flags.ALL;
         Analytics.shared.getClass();
         Visitor nameFilter = Visitor.ACCEPT_ALL;
         filter.getClass();
         List excludes = filter.excludes;
         // Insertion order is kept, and an entry found by more than one lookup appears once.
         LinkedHashSet set = new LinkedHashSet<>();
         if (filter.accepts(Flags.CLASSIFIERS_MASK)) {
            for (Key key : (Set<Key>) source.classifierNames(filter, nameFilter)) {
               nameFilter.invoke(key);
               Classifier classifier = source.findClassifier(key, 13);
               if (classifier != null) {
                  set.add(classifier);
               }
            }
         }

         // When excludes contains PACKAGES, functions and variables are skipped, but classifiers
         // are still collected.
         if (filter.accepts(Flags.FUNCTIONS_MASK) && !excludes.contains(Filter.PACKAGES)) {
            for (Key key : (Set<Key>) source.functionNames(filter, nameFilter)) {
               nameFilter.invoke(key);
               set.addAll(source.functions(key, 13));
            }
         }

         if (filter.accepts(Flags.VARIABLES_MASK) && !excludes.contains(Filter.PACKAGES)) {
            for (Key key : (Set<Key>) source.variableNames(filter)) {
               nameFilter.invoke(key);
               set.addAll(source.variables(key, 13));
            }
         }

         return CollectionHelpers.toList(set);
      }
      case 1:
         return source.classifierNames(Flags.CLASSIFIERS, null);
      case 2:
         return source.extraNames();
      case 3:
         return source.functionNames(Flags.FUNCTIONS, null);
      case 4:
         return source.variableNames(Flags.VARIABLES);
      default:
         ((ModuleContext) source.components.module).settings.getClass();
         return null;
      }
   }

   public ContentLoader(Repository source, int mode) {
      super(0);
      this.mode = mode;
      this.source = source;
   }
}
