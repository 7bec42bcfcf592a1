package app.ads.state;

import com.weldavik.app.R;
import java.util.List;
import kotlin.collections.EmptyList;

/**
 * List entry for an empty state that carries a message and a list that is always empty. Its icon
 * is fixed to the car-wrench drawable and its text to the empty string.
 */
public final class EmptyStateItem extends ListEntry {

   public EmptyStateItem(String message) {
      super(R.drawable.ic_car_wrench);

      this.message = message;
      this.entries = EmptyList.INSTANCE;
   }

   @Override
   public final String getText() {
      return "";
   }

   @Override
   public final int getIconRes() {
      return R.drawable.ic_car_wrench;
   }

   public final String message;
   public final List entries;
}
