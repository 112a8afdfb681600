package app.story.maker.core.model;

import java.util.List;

/**
 * A page layout: its layers in drawing order and its size in template pixels.
 */
public class Template {
    public List<Layer> layers;
    public int width;
    public int height;

    public Template(List<Layer> layers, int width, int height) {
        this.layers = layers;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
