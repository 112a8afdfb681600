package app.crop.ui;

/**
 * Implements no methods. It only holds the CropFragment.
 */
public class UploadCallback implements c.e.a.a.a_2 {
    public final CropFragment listener;
    public UploadCallback(CropFragment listener) {
        this.listener = listener;
    }
}
