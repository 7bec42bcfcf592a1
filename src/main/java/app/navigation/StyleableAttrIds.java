/*
 * Groups nine public static int arrays of literal values. One entry of fifthAttrGroup is taken
 * from R.animator.mtrl_fab_hide_motion_spec rather than written as a literal.
 */
package app.navigation;

import com.weldavik.app.R;

/**
 * The class is abstract and holds only static members, so it is used through the class name and
 * cannot be instantiated directly.
 */
public abstract class StyleableAttrIds {
  /**
   * final fixes each array reference, but the elements stay writable, so a change made through any
   * of these fields is seen by every reader.
   */
  public static final int[] firstAttrGroup = {2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643};

  public static final int[] secondAttrGroup = {2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
      2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050};

  public static final int[] thirdAttrGroup = {2130969078};

  public static final int[] fourthAttrGroup = {2130968636};

  public static final int[] fifthAttrGroup = {R.animator.mtrl_fab_hide_motion_spec, 2130968771, 2130968980, 2130969344, 2130969494};

  public static final int[] sixthAttrGroup = {2130969701, 2130969702, 2130969703, 2130969704, 2130969706, 2130969707};

  public static final int[] seventhAttrGroup = {2130969863};

  public static final int[] eighthAttrGroup = {2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
      2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963,
      2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972};

  public static final int[] ninthAttrGroup = {2130969436, 2130969437, 2130969438};
}
