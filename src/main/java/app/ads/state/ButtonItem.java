package app.ads.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonItem extends ContentItem {

   // each set bit in mask replaces the matching argument with its default
   public ButtonItem(int index, int mask, String label, String text) {
      // Bit 1 defaults index to -1 and bit 2 defaults label to null; text is never masked.
      index = (mask & 1) != 0 ? -1 : index;
      label = (mask & 2) != 0 ? null : label;

      this.index = index;
      this.label = label;
      this.text = text;
      // onClick is always the no-op action, whatever the caller passes.
      this.onClick = DefaultAction.INSTANCE;
   }

   public final int index;
   public final String label;
   public final String text;
   public final Function0<Unit> onClick;
}
