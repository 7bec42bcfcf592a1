/*
 * Single-method callback interface; implementers receive each Result through onResult.
 */
package app.events;

import app.results.Result;

public interface ResultCallback {
  void onResult(Result result);
}
