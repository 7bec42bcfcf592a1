/*
 * Preview callback that posts a received frame to the waiting handler as message code message,
 * with configManager.d's x and y as arguments and the frame bytes as the object. It clears handler
 * afterwards, so one request yields one message; frames that arrive without a handler or without d
 * are logged and dropped.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.b_2;

public final class PreviewFrameHandler implements Camera.PreviewCallback {
  public Handler handler;
  public int message;
  public final b_2 configManager;

  public PreviewFrameHandler(b_2 configManager) {
    this.configManager = configManager;
  }

  @Override
  public final void onPreviewFrame(byte[] data, Camera camera) {
    Point point = (Point) this.configManager.d;
    Handler handler = this.handler;
    if (point == null || handler == null) {
      Log.d("d", "Got preview callback, but no handler or resolution available");
      return;
    }
    handler.obtainMessage(this.message, point.x, point.y, data).sendToTarget();
    this.handler = null;
  }
}
