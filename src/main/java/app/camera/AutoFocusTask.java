/*
 * Background task that sleeps one second, ignoring interruption, then calls start on the
 * AutoFocusManager it was built with and returns null.
 */
package app.camera;

import android.os.AsyncTask;

public final class AutoFocusTask extends AsyncTask {
  public final AutoFocusManager this$0;

  public AutoFocusTask(AutoFocusManager autoFocusManager) {
    this.this$0 = autoFocusManager;
  }

  @Override
  public final Object doInBackground(Object... objArr) {
    try {
      Thread.sleep(1000L);
    } catch (InterruptedException unused) {
    }
    this.this$0.start();
    return null;
  }
}
