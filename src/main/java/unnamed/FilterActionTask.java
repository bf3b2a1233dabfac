/*
 * Zero-argument callback that sets the status filter of a SyncViewModel, with the filter chosen by
 * the mode fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterActionTask implements Function0 {
   public final int mode;
   public final SyncViewModel store;

   public FilterActionTask(SyncViewModel store, int mode) {
      this.mode = mode;
      this.store = store;
   }

   @Override
   public final Object invoke() {
      // Modes 0 and 2 select RECENT; mode 1 and any other value, including negatives, select
      // UNREAD.
      switch(this.mode) {
      case 0:
         this.store.setStatus(FeedFilter.RECENT);
         return Unit.INSTANCE;
      case 1:
         this.store.setStatus(FeedFilter.UNREAD);
         return Unit.INSTANCE;
      case 2:
         this.store.setStatus(FeedFilter.RECENT);
         return Unit.INSTANCE;
      default:
         this.store.setStatus(FeedFilter.UNREAD);
         return Unit.INSTANCE;
      }
   }
}
