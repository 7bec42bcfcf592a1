/*
 * Comparator for Camera.Size values, built from a target size given in either order; sorting with
 * it puts the closest match first.
 */
package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

// Orders sizes by closeness of aspect ratio, then by closeness of dimensions.
public final class CameraSizeComparator implements Comparator {
  public final int longer;
  public final int shorter;
  public final float aspectRatio;

  public CameraSizeComparator(int first, int second) {
    if (first < second) {
      this.longer = second;
      this.shorter = first;
    } else {
      this.longer = first;
      this.shorter = second;
    }
    // Always at most 1; for example, 1920 and 1080 give 0.5625.
    this.aspectRatio = (float) this.shorter / this.longer;
  }

  @Override
  public final int compare(Object first, Object second) {
    Camera.Size size = (Camera.Size) first;
    int width = size.width;
    int height = size.height;
    Camera.Size size2 = (Camera.Size) second;
    int width2 = size2.width;
    int height2 = size2.height;
    float aspectRatio = this.aspectRatio;
    // Each size's ratio is height over width. With target 1920x1080, 1280x720 differs by 0 and
    // 640x480 by 0.1875, so 1280x720 sorts first. On equal ratios, the smaller summed dimension
    // distance wins.
    float difference = Math.abs(((float) height / width) - aspectRatio);
    float difference2 = Math.abs(((float) height2 / width2) - aspectRatio);
    int compare = Float.compare(difference, difference2);
    if (compare != 0) {
      return compare;
    }
    return (Math.abs(this.longer - width) + Math.abs(this.shorter - height))
        - (Math.abs(this.longer - width2) + Math.abs(this.shorter - height2));
  }
}
