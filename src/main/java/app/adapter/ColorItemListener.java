package app.adapter;

/**
 * Listener of ColorAdapter: receives the position of the picked swatch.
 */
public interface ColorItemListener {
    void selectBackground(int pos);
}
