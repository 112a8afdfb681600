// Stands in for Glide's RequestBuilder (release-build name c.b.a.l): decodes its model with the
// platform's BitmapFactory and puts it into an ImageView.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class l<T> {
    /** The model: a String (path, file:///android_asset/..., http(s) URL) or a File. */
    public Object F;
    /** Whether the model has been set. */
    public boolean L;

    public final Context context;
    /** Decode size override in pixels, 0 for full size. */
    public int size;
    public boolean centerCrop;

    public l(Context context) {
        this.context = context;
    }

    /** Disk-cache strategy: there is no cache, nothing to set. */
    public l<T> a(c.b.a.c.b.r strategy) {
        return this;
    }

    /** Skip the memory cache: there is none. */
    public l<T> a(boolean skip) {
        return this;
    }

    /** Thumbnail first: the image itself is loaded at once. */
    public l<T> b(float sizeMultiplier) {
        return this;
    }

    public l<T> a(c.b.a.g.f_2 options) {
        size = options.size;
        return this;
    }

    /** Center crop. */
    public l<T> a() {
        centerCrop = true;
        return this;
    }

    /** Loads the model into the view; URLs are fetched off the main thread. A failure leaves the view as it is. */
    public void a(final ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Object model = F;
        if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap bitmap = decode(model);
                if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
            }).start();
        } else {
            Bitmap bitmap = decode(model);
            if (bitmap != null) view.setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(Object model) {
        try {
            byte[] data = read(open(model));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            if (size > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inJustDecodeBounds = false;
                while (options.outWidth / (options.inSampleSize * 2) >= size
                        && options.outHeight / (options.inSampleSize * 2) >= size) {
                    options.inSampleSize *= 2;
                }
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private InputStream open(Object model) throws IOException {
        if (model instanceof File) return new FileInputStream((File) model);
        String s = (String) model;
        if (s.startsWith("file:///android_asset/")) return context.getAssets().open(s.substring(22));
        if (s.matches("(?i)https?://.*")) return ((HttpURLConnection) new URL(s).openConnection()).getInputStream();
        return new FileInputStream(s);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
