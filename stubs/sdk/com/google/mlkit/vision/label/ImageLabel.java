// Stand-in for ML Kit's ImageLabel (ML Kit is not served here): one label's text and confidence. Named in README.
package com.google.mlkit.vision.label;

public final class ImageLabel {
    private final String text;
    private final float confidence;

    public ImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }
}
