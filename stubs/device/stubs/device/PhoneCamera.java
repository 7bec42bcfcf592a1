/*
 * Stand-in for the phone's back camera (a device; this machine has none), for tests under Robolectric; the README
 * names it. plugIn() registers it with the host's CameraManager, so that CameraX (camera-camera2) finds, opens and
 * configures it through the host's camera shadows. Its own shadows (a test's @Config) do what the hardware does:
 * a still capture exposes a frame, a JPEG of the size that the image reader asks for (a light receipt part with a
 * dark line drawn lower on each shot), and reports its start and result with the exposure's time; the screen gives
 * a SurfaceView the surface of the size that is asked for (the preview, which shows nothing here).
 */
package stubs.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

public final class PhoneCamera {
    /** The sensor's output sizes, for each of the camera's internal formats: BLOB (JPEG), PRIVATE (preview), YUV. */
    private static final Size[] SIZES = { new Size(1280, 960), new Size(640, 480), new Size(320, 240) };
    private static final int[] FORMATS = { 0x21, 0x22, 0x23 };

    private static volatile long exposure;
    private static volatile int shots;
    private static volatile boolean previewing;

    private PhoneCamera() {}

    /** Registers the back camera, id "0", with the host's camera manager. */
    public static void plugIn(Context context) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            new int[] { CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE });
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        StreamConfigurationMapBuilder outputs = StreamConfigurationMapBuilder.newBuilder();
        for (int format : FORMATS) {
            for (Size size : SIZES) outputs.addOutputSize(format, size);
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, outputs.build());
        previewing = false;
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    /** Whether the camera streams its preview (a session's repeating request runs). */
    public static boolean isPreviewing() {
        return previewing;
    }

    /** The camera's capture session: the preview streams; a still capture exposes a frame into its targets. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSessionImpl session;
        private static int sequences;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                Handler handler) throws CameraAccessException {
            previewing = true;
            return super.setRepeatingRequest(request, callback, handler);
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            int sequence = ++sequences;
            long time = SystemClock.elapsedRealtimeNanos();
            handler.post(() -> {
                long frame = ++shots;
                exposure = time;
                callback.onCaptureStarted(session, request, time, frame);
                for (Surface target : request.getTargets()) {
                    Canvas canvas = target.lockCanvas(null);
                    target.unlockCanvasAndPost(canvas);
                }
                callback.onCaptureCompleted(session, request, TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, time).setSequenceId(sequence).build());
                callback.onCaptureSequenceCompleted(session, sequence, frame);
            });
            return sequence;
        }
    }

    /** An image that an image reader acquires: the last exposed frame, as one JPEG plane of the reader's size. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Object image;
        private Image.Plane[] planes;

        @Override
        public void setTimeStamp(long ignored) {
            super.setTimeStamp(exposure);
        }

        @Implementation
        protected Image.Plane[] getPlanes() throws IOException {
            if (planes == null) {
                ImageReader reader = ReflectionHelpers.getField(image, "this$0");
                BufferedImage frame = new BufferedImage(reader.getWidth(), reader.getHeight(), BufferedImage.TYPE_INT_RGB);
                Graphics2D canvas = frame.createGraphics();
                canvas.setColor(Color.WHITE);
                canvas.fillRect(0, 0, frame.getWidth(), frame.getHeight());
                canvas.setColor(Color.BLACK);
                canvas.fillRect(0, (frame.getHeight() / 8 * shots) % frame.getHeight(), frame.getWidth(), 4);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                ImageIO.write(frame, "jpg", jpeg);
                ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
                planes = new Image.Plane[] { new Image.Plane() {
                    @Override public int getRowStride() { return 0; }
                    @Override public int getPixelStride() { return 0; }
                    @Override public ByteBuffer getBuffer() { return buffer; }
                } };
            }
            return planes.clone();
        }
    }

    /** The screen's side of a SurfaceView: it gets a surface, of the size that its holder asks for. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
            private final Surface surface = new Surface();

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                emitSurfaceChanged(PixelFormat.OPAQUE, width, height);
            }
        }
    }
}
