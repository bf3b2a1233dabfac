/*
 * Performs one navigation step on a NavigationHost, chosen by the step fixed at construction.
 * Steps 0 to 9 move to a named route or go back, and return Unit. Step 10 recomputes whether back
 * handling should be on and passes the answer to the router's back callback. Any other step
 * returns a new NavInflater built from the router's context and the controller's navigator
 * provider.
 */
package unnamed;

import android.content.Context;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
   public final int step;
   public final NavigationHost router;

   public NavigationAction(NavigationHost router, int step) {
      this.step = step;
      this.router = router;
   }

   @Override
   public final Object invoke() {
      int step = this.step;
      Unit done = Unit.INSTANCE;
      NavigationHost router = this.router;
      switch (step) {
         case 0:
            // The "start" and "home" routes go through router.navigate with a
            // CardNavigationHandler, while the other routes use navigateTo.
            router.navigate("start", new CardNavigationHandler(4));
            return done;
         case 1:
            NavigationHost.navigateTo(router, "login");
            return done;
         case 2:
            NavigationHost.navigateTo(router, "wechat_login");
            return done;
         case 3:
            NavigationHost.navigateTo(router, "region");
            return done;
         case 4:
            NavigationUtils.goBack(router);
            return done;
         case 5:
            router.navigate("home", new CardNavigationHandler(7));
            return done;
         case 6:
            NavigationUtils.goBack(router);
            return done;
         case 7:
            NavigationUtils.goBack(router);
            return done;
         case 8:
            NavigationUtils.goBack(router);
            return done;
         case 9:
            router.navigate("home", new CardNavigationHandler(5));
            return done;
         case 10: {
            BooleanSink backCallback = router.backCallback;
            boolean backEnabled = router.backEnabled;
            boolean enabled = false;
            if (backEnabled) {
               Collection backStack = router.controller.backStack;
               int count;
               // An empty stack gives a count of 0 without iterating.
               if (backStack != null && backStack.isEmpty()) {
                  count = 0;
               } else {
                  Iterator iterator = backStack.iterator();
                  count = 0;
                  while (iterator.hasNext()) {
                     // Entries whose destination is a NavGraph are not counted, and a count that
                     // turns negative signals int overflow. Example: a stack of [graph, start,
                     // login] counts as 2.
                     if (!(((NavBackStackEntry) iterator.next()).getDestination() instanceof NavGraph) && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                     }
                  }
               }
               // back handling is on only with more than one counted entry on the stack
               if (count > 1) {
                  enabled = true;
               }
            }

            // When backEnabled is false, this always passes false, whatever the stack holds.
            backCallback.accept(enabled);
            return done;
         }
         default: {
            Context context = router.context;
            NavigatorProvider settings = router.controller.settings;
            context.getClass();
            settings.getClass();
            // Only this branch returns something other than Unit.
            return new NavInflater(context, settings);
         }
      }
   }
}
