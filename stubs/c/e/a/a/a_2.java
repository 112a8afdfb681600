// Stands in for uCrop's BitmapCropCallback (release-build name c.e.a.a.a_2): the crop result.
package c.e.a.a;

import android.net.Uri;

public interface a_2 {
    void a(Uri resultUri, int width, int height);

    void a(Throwable error);
}
