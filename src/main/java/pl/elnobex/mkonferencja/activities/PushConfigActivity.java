/*
 * Builds a screen whose whole content is one ListView of the notification tags kept in the agenda
 * database, one switch row per tag. It also offers a static helper that drops a tag's topics for
 * each of the event's languages, reading the current app config each time it is called.
 */
package pl.elnobex.mkonferencja.activities;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import app.adapters.OptionsAdapter;
import app.base.BaseActivity;
import app.sync.AppConfig;
import app.sync.PushHelper;
import app.ui2.NotificationTagToggleListener;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.NotificationTag;

/**
 * Lists the event's notification tags, each with a switch that subscribes its push topics or drops
 * them (NotificationTagToggleListener).
 */
public final class PushConfigActivity extends BaseActivity {
    public static final int defaultCode = 0;

    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The list is created in code with no layout file, so it is the only view on the screen.
        listView = new ListView(this);
        setContentView(listView);
        // The adapter gets a new ArrayList built from the stored tags rather than the collection
        // the database returned.
        ArrayList items = new ArrayList(MKApp.instance.getAgendaDatabase().getPushSettings());
        listView.setAdapter(new OptionsAdapter(this, items, new NotificationTagToggleListener()));
    }

    /**
     * Drops the tag's "<slug>_<tag>_<language>" topic for every language of the event.
     */
    public static final void unsubscribeLanguageTopics(NotificationTag tag) {
        AppConfig config = MKApp.instance.getAppConfig();
        // With no config loaded there are no languages to walk, so no topic is dropped.
        if (config == null) {
            return;
        }
        // Only the keys of locales are used. For example, id 7, tag "news" and locale keys "pl"
        // and "en" give the topics "7_news_pl" and "7_news_en". An empty map drops nothing.
        for (Object language : config.locales.keySet()) {
            PushHelper.unsubscribeTopic(config.id + "_" + tag.name + "_" + language);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up closes this screen instead of navigating to a parent activity.
        finish();
        return true;
    }
}
