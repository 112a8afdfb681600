package app.crop.ui;

/**
 * All three callbacks are empty, so progress and error events are ignored.
 */
public class UploadProgressListener implements c.e.a.e.d_2.a_2 {
    public final CropFragment listener;

    public UploadProgressListener(CropFragment listener) {
        this.listener = listener;
    }

    @Override
    public void a(float progressValue) {

    }

    @Override
    public void a(Exception exc) {

    }

    @Override
    public void b(float progressValue) {

    }

}
