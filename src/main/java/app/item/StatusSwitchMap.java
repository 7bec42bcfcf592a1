/*
 * Lookup table for switching on Status, where SUCCESS gets 1, ERROR gets 2 and other ordinals stay
 * 0.
 */
package app.item;

import app.resource.Status;

public abstract class StatusSwitchMap {
  // Maps each Status ordinal to its switch case number.
  public static final int[] $SwitchMap$app$resource$Status;

  static {
    int[] mapping = new int[Status.values().length];
    try {
      // A NoSuchFieldError is swallowed, so a constant missing at run time does not stop class
      // initialisation.
      mapping[Status.SUCCESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[Status.ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$resource$Status = mapping;
  }
}
