// Stand-in for Play Core's internal app-update manager (the AppUpdateManager implementation, its bound
// update service and its logger). Only ClickDispatcher kind 0 reaches it, and nothing creates that kind.
package app.common;

import android.content.Context;
import android.os.Handler;

import app.logging.TaggedLogger;

public class UpdateManager {
    public static final TaggedLogger logger = new TaggedLogger("AppUpdateService");

    public Service service;
    public Context context;

    public static class Service {
        public Connection connection;
    }

    public static class Connection {
        public Handler handler;

        public Handler handler() {
            return handler;
        }
    }
}
