// okhttp3.Callback: base of the project's response callbacks
package ba;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface d_2 extends Callback {
    void g(Call call, IOException e);

    void m(Call call, Response response);

    /**
     * Abstract in okhttp; here these forward to g and m.
     */
    @Override
    default void onFailure(Call call, IOException e) {
        g(call, e);
    }

    @Override
    default void onResponse(Call call, Response response) {
        m(call, response);
    }
}
