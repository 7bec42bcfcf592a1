/*
 * Declares an empty final subclass of f_2 that adds no state or behavior.
 */
package app.menu;

import mc.f_2;

public final class FooterMenuItem extends f_2 {
}
