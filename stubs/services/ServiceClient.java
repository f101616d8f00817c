// Stand-in for a Play services API client, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package services;

import android.content.Context;

public class ServiceClient {
    public static Object API;

    public ServiceClient(Context context, Object api, Object options, settings.ClientSettings settings) {
    }
}
