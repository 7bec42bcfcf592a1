/*
 * Opens a camera for the chosen facing, applies parameters through configManager (falling back to
 * the saved ones), and computes a framing rectangle plus a copy scaled into the coordinates of
 * configManager.d. openDriver has to run first: until camera is set, getFramingRect and
 * getFramingRectInPreview return null, and requestPreviewFrame and toggleTorch do nothing. Both
 * rectangles are cached after their first successful computation. Preview frames go out through
 * the one shared PreviewFrameHandler, one frame per requestPreviewFrame call.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceHolder;

import androidx.recyclerview.widget.b_2;

import java.io.IOException;

import app.camera.facing.CameraFacing;
import app.camera.open.OpenCamera;
import app.camera.opener.CameraOpener;
import app.camera.settings.CameraSettings;
import app.capture.CaptureHandler;

public final class CameraManager {
  public OpenCamera camera;
  public final b_2 configManager;
  public final Context context;
  /**
   * Vertical offset below the status bar; when 0, calculateFramingRect centres the rectangle
   * instead.
   */
  public final int framingOffset;
  /**
   * Running AutoFocusManager, if any; toggleTorch stops it and, only when one existed, starts a
   * replacement.
   */
  public AutoFocusManager flashController;
  public Rect framingRect;
  /**
   * openDriver resets this to null after recomputing framingRect, so the scaled copy is derived
   * again.
   */
  public Rect framingRectInPreview;
  public final PreviewFrameHandler previewCallback;
  /**
   * requestPreviewFrame registers a callback only while this is true.
   */
  public boolean previewing;
  public int requestedHeight;
  public int requestedWidth;
  public final int statusBarHeight;
  public final CameraSettings cameraSettings;
  /**
   * Set on the first openDriver call, so configManager.m and the requested-size step run once.
   */
  public boolean opened;
  /**
   * 0 for back facing, 1 otherwise; -1 only during construction.
   */
  public int cameraFacing;

  public CameraManager(Context context, CameraSettings cameraSettings) {
    this.cameraFacing = -1;
    this.context = context;
    b_2 configManager = new b_2(context, cameraSettings);
    this.configManager = configManager;
    this.previewCallback = new PreviewFrameHandler(configManager);
    // An identifier of 0 means the platform resource was not found, so the height falls back to 0.
    int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    this.statusBarHeight = identifier > 0 ? context.getResources().getDimensionPixelSize(
        identifier) : 0;
    this.cameraSettings = cameraSettings;
    cameraSettings.getClass();
    // Converts 0 dp to pixels, which yields 0, so requestedWidth, requestedHeight and
    // framingOffset each start at 0.
    this.requestedWidth = (int) TypedValue.applyDimension(1, 0, context.getResources()
        .getDisplayMetrics());
    this.requestedHeight = (int) TypedValue.applyDimension(1, 0, context.getResources()
        .getDisplayMetrics());
    this.framingOffset = (int) TypedValue.applyDimension(1, 0, context.getResources()
        .getDisplayMetrics());
    CameraFacing cameraFacing = cameraSettings.facing;
    // Front facing (1) is the default, also when no facing is set; only BACK selects 0.
    int facing = 1;
    if (cameraFacing != null && cameraFacing == CameraFacing.BACK) {
      facing = 0;
    }
    synchronized (this) {
      this.cameraFacing = facing;
    }
  }

  /**
   * Centres the rectangle horizontally. Vertically it is centred and then raised by the status bar
   * height, or, with a nonzero offset, placed that far below the status bar. Example: point
   * 1080x1920, size 675x675, status bar 63, offset 0 gives left 202 and top 622-63=559, so
   * Rect(202, 559, 877, 1234).
   */
  public final void calculateFramingRect(int width, int height, Point point) {
    int left = (point.x - width) / 2;
    int centeredTop = (point.y - height) / 2;
    int framingOffset = this.framingOffset;
    int statusBarHeight = this.statusBarHeight;
    int top;
    if (framingOffset == 0) {
      top = centeredTop - statusBarHeight;
    } else {
      top = framingOffset + statusBarHeight;
    }
    this.framingRect = new Rect(left, top, width + left, height + top);
    Log.d("c", "Calculated framing rect: " + this.framingRect);
  }

  /**
   * Returns null without caching while no camera is open or configManager.c is unset, so a later
   * call can still succeed.
   */
  public final synchronized Rect getFramingRect() {
    if (this.framingRect == null) {
      if (this.camera == null) {
        return null;
      }
      Point point = (Point) this.configManager.c;
      if (point == null) {
        return null;
      }
      // Five eighths of the screen, kept within fixed bounds.
      int width = (point.x * 5) / 8;
      int height = 240;
      if (width < 240) {
        width = 240;
      } else if (width > 1200) {
        width = 1200;
      }
      // Portrait uses a square; landscape takes five eighths of y, clamped to 240..675. Example:
      // landscape 1920x1080 gives 1200x675, and a y of 720 gives height 450.
      if (isPortrait()) {
        height = width;
      } else {
        int scaledHeight = (point.y * 5) / 8;
        if (scaledHeight >= 240) {
          height = 675;
          if (scaledHeight <= 675) {
            height = scaledHeight;
          }
        }
      }
      calculateFramingRect(width, height, point);
    }
    return this.framingRect;
  }

  /**
   * Scales a copy of the framing rectangle from configManager.c's dimensions to configManager.d's,
   * using truncating integer division; a null result is not cached.
   */
  public final synchronized Rect getFramingRectInPreview() {
    if (this.framingRectInPreview == null) {
      Rect framingRect = getFramingRect();
      if (framingRect == null) {
        return null;
      }
      Rect rect = new Rect(framingRect);
      b_2 configManager = this.configManager;
      Point point = (Point) configManager.d;
      Point point2 = (Point) configManager.c;
      if (point == null || point2 == null) {
        return null;
      }
      // In portrait the axes are crossed: horizontal edges scale by d.y over c.x and vertical
      // edges by d.x over c.y. Landscape example: c 1920x1080, d 1280x720, so left 360 becomes
      // 360*1280/1920 = 240.
      if (isPortrait()) {
        rect.left = (rect.left * point.y) / point2.x;
        rect.right = (rect.right * point.y) / point2.x;
        rect.top = (rect.top * point.x) / point2.y;
        rect.bottom = (rect.bottom * point.x) / point2.y;
      } else {
        rect.left = (rect.left * point.x) / point2.x;
        rect.right = (rect.right * point.x) / point2.x;
        rect.top = (rect.top * point.y) / point2.y;
        rect.bottom = (rect.bottom * point.y) / point2.y;
      }
      this.framingRectInPreview = rect;
    }
    Log.d("c", "framing Rect In Preview rect: " + this.framingRectInPreview);
    return this.framingRectInPreview;
  }

  public final boolean isPortrait() {
    return this.context.getResources().getConfiguration().orientation == 1;
  }

  /**
   * Throws IOException when CameraOpener.open yields null; a camera that is already open is
   * reused.
   */
  public final void openDriver(SurfaceHolder surfaceHolder) throws IOException {
    synchronized (this) {
      OpenCamera openCamera = this.camera;
      if (openCamera == null) {
        openCamera = CameraOpener.open(this.cameraFacing);
        if (openCamera != null) {
          this.camera = openCamera;
        } else {
          throw new IOException("Camera.open() failed to return object from driver");
        }
      }
      // The opened-guarded steps run only on the first call, while parameters are applied and the
      // preview display set on every call.
      boolean wasOpened = this.opened;
      String savedParameters = null;
      if (!wasOpened) {
        this.opened = true;
        this.configManager.m(openCamera);
        int requestedWidth = this.requestedWidth;
        if (requestedWidth > 0) {
          int requestedHeight = this.requestedHeight;
          if (requestedHeight > 0) {
            synchronized (this) {
              if (this.opened) {
                Point point = (Point) this.configManager.c;
                // The requested size is clamped to configManager.c, then cleared so it applies at
                // most once.
                int width = requestedWidth > point.x ? point.x : requestedWidth;
                int height = requestedHeight > point.y ? point.y : requestedHeight;
                calculateFramingRect(width, height, point);
                this.framingRectInPreview = null;
              } else {
                this.requestedWidth = requestedWidth;
                this.requestedHeight = requestedHeight;
              }
            }
            this.requestedWidth = 0;
            this.requestedHeight = 0;
          }
        }
      }
      // The flattened parameters are kept so that a rejected configuration can be rolled back.
      Camera camera2 = (Camera) openCamera.camera;
      Camera.Parameters parameters2 = camera2.getParameters();
      if (parameters2 != null) {
        savedParameters = parameters2.flatten();
      }
      try {
        this.configManager.v(openCamera, false);
      } catch (RuntimeException unused) {
        Log.w("c", "Camera rejected parameters. Setting only minimal safe-mode parameters");
        Log.i("c", "Resetting to saved camera params: " + savedParameters);
        if (savedParameters != null) {
          Camera.Parameters parameters3 = camera2.getParameters();
          parameters3.unflatten(savedParameters);
          try {
            camera2.setParameters(parameters3);
            this.configManager.v(openCamera, true);
          } catch (RuntimeException unused2) {
            Log.w("c", "Camera rejected even safe-mode parameters! No configuration");
          }
        }
      }
      camera2.setPreviewDisplay(surfaceHolder);
    }
  }

  /**
   * Arms the shared callback with the handler and message code 5; being one-shot, it delivers a
   * single frame, so each frame needs a new call.
   */
  public final synchronized void requestPreviewFrame(CaptureHandler captureHandler) {
    OpenCamera camera = this.camera;
    if (camera != null && this.previewing) {
      PreviewFrameHandler previewFrameHandler = this.previewCallback;
      previewFrameHandler.handler = captureHandler;
      previewFrameHandler.message = 5;
      ((Camera) camera.camera).setOneShotPreviewCallback(previewFrameHandler);
    }
  }

  /**
   * Auto focus is stopped before the change; b_2.h gets fresh parameters with false, and those
   * parameters are then written back to the camera.
   */
  public final synchronized void toggleTorch() {
    OpenCamera camera = this.camera;
    if (camera != null) {
      b_2 configManager = this.configManager;
      Camera camera2 = (Camera) camera.camera;
      configManager.getClass();
      if (camera2 != null) {
        Camera.Parameters parameters = camera2.getParameters();
        if (parameters != null) {
          String flashMode = parameters.getFlashMode();
          // Only acts while the flash is on or in torch mode; auto focus is restarted afterwards.
          if ("on".equals(flashMode) || "torch".equals(flashMode)) {
            boolean hadAutoFocus = this.flashController != null;
            if (hadAutoFocus) {
              this.flashController.stop();
              this.flashController = null;
            }
            b_2 configManager2 = this.configManager;
            Camera camera3 = (Camera) camera.camera;
            configManager2.getClass();
            Camera.Parameters parameters2 = camera3.getParameters();
            b_2.h(parameters2, false);
            camera3.setParameters(parameters2);
            if (hadAutoFocus) {
              this.flashController = new AutoFocusManager((Camera) camera.camera);
              this.flashController.start();
            }
          }
        }
      }
    }
  }
}
