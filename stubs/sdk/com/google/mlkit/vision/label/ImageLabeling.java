// Stand-in for ML Kit's image labelling (ML Kit and its on-device model are not served here). A plain
// stand-in, not a model: it gives one label, "Receipt", whose confidence is the share of the image's
// pixels that look like receipt paper (light and nearly grey), and keeps it when it reaches the
// options' threshold. The result is delivered at once to the listeners. Named in README.
package com.google.mlkit.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.ArrayList;
import java.util.List;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler(options.confidenceThreshold);
    }

    public static final class ImageLabeler {
        private final float threshold;

        ImageLabeler(float threshold) {
            this.threshold = threshold;
        }

        public Result process(InputImage image) {
            try {
                Bitmap bitmap = image.bitmap;
                int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 200);
                int paper = 0;
                int all = 0;
                for (int y = 0; y < bitmap.getHeight(); y += step) {
                    for (int x = 0; x < bitmap.getWidth(); x += step) {
                        int c = bitmap.getPixel(x, y);
                        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                        if (min >= 160 && max - min <= 40) paper++;
                        all++;
                    }
                }
                List<ImageLabel> labels = new ArrayList<>();
                float confidence = all == 0 ? 0f : (float) paper / all;
                if (confidence >= threshold) labels.add(new ImageLabel("Receipt", confidence));
                return new Result(labels, null);
            } catch (Exception e) {
                return new Result(null, e);
            }
        }
    }

    /** The labelling's outcome: hands the labels, or the failure, to the listener added for it. */
    public static final class Result {
        private final List<ImageLabel> labels;
        private final Exception error;

        Result(List<ImageLabel> labels, Exception error) {
            this.labels = labels;
            this.error = error;
        }

        public Result addOnSuccessListener(OnSuccessListener listener) {
            if (error == null) listener.onSuccess(labels);
            return this;
        }

        public Result addOnFailureListener(OnFailureListener listener) {
            if (error != null) listener.onFailure(error);
            return this;
        }
    }

    public interface OnSuccessListener {
        void onSuccess(List<ImageLabel> labels);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }
}
