// Stands in for Volley's Response.Listener (release-build name c.a.c.r.b_2); it is one, so it can be
// handed to the served Volley's requests.
package c.a.c.r;

import com.android.volley.Response;

public interface b_2<T> extends Response.Listener<T> {
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
