package app.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Keeps the construction context, which is used to build a config when none is loaded.
 */
public abstract class BaseContextAdapter extends BaseAdapter {
    public final Context context;

    public BaseContextAdapter(Context context) {
        this.context = context;
    }

    // Falls back to a fresh config when the application has none loaded.
    public final AppConfig getSettings() {
        MKApp instance = MKApp.instance;
        AppConfig appConfig = instance.getSettings();
        return appConfig == null ? new AppConfig(this.context, null) : appConfig;
    }
}
