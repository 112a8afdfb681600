package app.story.maker.core.model;

/**
 * One coordinate of a template layer: a fraction of the view plus a length in template pixels.
 */
public class Point {
    public float fraction;      // part of the view size (0..1)
    public float templatePixels; // length in template pixels, scaled by viewSize / templateSize

    public Point(float fraction, float templatePixels) {
        this.fraction = fraction;
        this.templatePixels = templatePixels;
    }

    /**
     * View pixels for this value, e.g. Point(0, 500).toPixels(1000, 300) = 150.
     */
    public float toPixels(int templateSize, int viewSize) {
        return fraction * viewSize + templatePixels * viewSize / templateSize;
    }
}
