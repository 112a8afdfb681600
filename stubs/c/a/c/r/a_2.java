// Stands in for Volley's Response.ErrorListener (release-build name c.a.c.r.a_2); it is one, so it
// can be handed to the served Volley's requests.
package c.a.c.r;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface a_2 extends Response.ErrorListener {
    void a(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(error);
    }
}
