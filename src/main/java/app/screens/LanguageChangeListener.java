/*
 * Handles a language pick in settings by wiping language-dependent state, switching the active
 * config's language and restarting at SplashActivity. The fragment's skipNextSelection flag lets
 * one selection event pass with no effect, and the flag is always cleared afterwards. On a real
 * selection it drops the "_version" entries from the "config_<slug>" encrypted prefs, but only
 * while the binding exists. It then clears push tokens for every configured locale, empties
 * init_conferences, saves the new language under "lang" and relaunches.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.GroupDatabase;
import app.sync.GroupRepository;
import app.sync.PushHelper;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class LanguageChangeListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;
    public final AppConfig settings;
    public final ArrayList locales;

    public LanguageChangeListener(SettingsFragment fragment, AppConfig settings, ArrayList locales) {
        super();
        this.fragment = fragment;
        this.settings = settings;
        this.locales = locales;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {

        var fragment = this.fragment;
        // When the flag is set the whole body is skipped, but the reset at the end still runs, so
        // the selection after a skipped one does the work.
        if (!fragment.skipNextSelection) {
            if (fragment.getBinding() != null) {
                MKApp app = MKApp.instance;
                u9.h.b(app);
                String slug = (String) app.getActiveConfig().slug;
                EncryptedPrefs store = new EncryptedPrefs("config_" + slug, false);
                Map all = store.getPrefs().getAll();
                u9.h.d(all, "getAll(...)");

                // Each key is tested against "_version" and removed one at a time. The map behind
                // store.cache is then cleared as well, so it keeps nothing from before.
                for (String k : (Set<String>) all.keySet()) {
                    if (D9.h.W(k, "_version", true)) {
                        store.remove2(k);
                    }
                }

                ((HashMap) store.cache.getValue()).clear();

            }
            String guid = GroupRepository.getCurrentGroupGuid(true);
            PushHelper pushHelper = PushMessagingService.Companion;
            u9.h.b(guid);
            MKApp app = MKApp.instance;
            u9.h.b(app);
            String slug = (String) app.getActiveConfig().slug;
            u9.h.d(slug, "slug");
            Set keys = this.settings.locales.keySet();
            u9.h.d(keys, "<get-keys>(...)");
            // Tokens are cleared for every locale key in the settings, not only the language being
            // left, using the current group guid and slug.
            PushHelper.clearTokens(guid, slug, keys);
            app = MKApp.instance;
            u9.h.b(app);
            SQLiteOpenHelper helper = app.getGroupRepository().database;
            int flag = GroupDatabase.STABLE;
            // A null where-clause and null arguments delete every row of init_conferences.
            helper.getWritableDatabase().delete("init_conferences", null, null);

            // position indexes the locales list; with [pl, en], a pick at 1 gives en. A position
            // outside the list makes ArrayList.get throw.
            Locale locale = (Locale) this.locales.get(position);
            Context context = fragment.requireContext();
            u9.h.d(context, "requireContext(...)");
            app = MKApp.instance;
            u9.h.b(app);
            String currentSlug = (String) app.getActiveConfig().slug;
            app = MKApp.instance;
            u9.h.b(app);
            AppConfig config = app.getAppConfigFor(currentSlug);
            // The language changes only if the current slug has an AppConfig and the picked entry
            // is not null. The active config's language is set before applyStoredLanguage is
            // called, and the value read back from it is what gets saved under "lang" before the
            // config reloads.
            if (config != null && currentSlug != null && locale != null) {
                app = MKApp.instance;
                u9.h.b(app);
                app.getActiveConfig().language = config.getLanguageCode(locale);
                AppHelpers.applyStoredLanguage(context);
                app = MKApp.instance;
                u9.h.b(app);
                String lang = (String) app.getActiveConfig().language;
                config.putString("lang", lang);
                config.load();
            }

            // The restart happens even when no language was applied, as long as the fragment still
            // has an activity. The transition animations are overridden only if an activity is
            // still present after startActivity.
            if (fragment.getActivity() != null) {
                Activity activity = fragment.getActivity();
                u9.h.b(activity);
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("AFTER_LANG_CHANGED", true);
                intent.addFlags(268468224);
                fragment.startActivity(intent, null);
                Activity current = fragment.getActivity();
                if (current != null) {
                    current.overridePendingTransition(2130772026, 2130772021);
                }
            }

        }

        fragment.skipNextSelection = false;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
