/*
 * Holds one shared ViewEventDispatcher built with argument 2.
 */
package app.ipc;

import app.parking2.ViewEventDispatcher;

public abstract class BundleReaders {
  public static final ViewEventDispatcher DISPATCHER = new ViewEventDispatcher(2);
}
