// Stands in for uCrop's TransformImageView (release-build name c.e.a.e.d_2); only its listener is used.
package c.e.a.e;

public class d_2 {
    /** Transform listener: rotated, load failed, scaled. */
    public interface a_2 {
        void a(float rotate);

        void a(Exception loadFailure);

        void b(float scale);
    }
}
