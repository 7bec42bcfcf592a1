/*
 * Serves as both a click consumer and an item click listener whose callbacks only null-check their
 * argument and do nothing else; accept first casts its argument to Throwable.
 */
package app.rules;

import app.happening.Happenings;
import app.ui.adapters.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import rx.ClickConsumer;

public final class ErrorLoggingConsumer implements ClickConsumer, ItemClickListener {
   public static final ErrorLoggingConsumer instance = new ErrorLoggingConsumer();

   @Override
   public void accept(Object error) {
      Intrinsics.checkNotNullParameter((Throwable)error, "it");
   }

   @Override
   public void onItemClick(Happenings item) {
      Intrinsics.checkNotNullParameter(item, "item");
   }
}
