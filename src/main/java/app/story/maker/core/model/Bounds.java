package app.story.maker.core.model;

/**
 * A layer's box. x and width scale with the template width, y and height with its height.
 */
public class Bounds {
    public Point x;
    public Point y;
    public Point width;
    public Point height;

    public Bounds(Point x, Point y, Point width, Point height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Point getX() {
        return x;
    }

    public Point getY() {
        return y;
    }

    public Point getWidth() {
        return width;
    }

    public Point getHeight() {
        return height;
    }
}
