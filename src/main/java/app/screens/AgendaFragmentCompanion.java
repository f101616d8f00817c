package app.screens;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.base.BaseFragment;
import app.callback.StaticPageBinding;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.ImageLoader;
import app.util.AppHelpers;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

/**
 * A static page of the event (menu types 18 and 30, made by ItemFactory). The page stored for its
 * id is shown at once, then asked of the server again (RefreshSectionLambda). A group page
 * (static-page-group.json) may hold one entry per group: with more than one and none chosen the
 * entries are listed (RecyclerListFragment), and a chosen entry opens as a page of its own over
 * this one.
 */
public final class AgendaFragmentCompanion extends BaseFragment<StaticPageBinding> {
    public String title;
    // The page id.
    public int iconRes;
    // The menu entry's order.
    public int count;
    // The container the page is shown in; chosen entries open in it too.
    public int id;
    // The entry of a group page to show, -1 for the page itself.
    public int position = -1;
    // A group page (the request and the stored copy are per group).
    public boolean selected;
    // The stored page as text, read by loadSection.
    public String page;
    // The shown page's photo.
    public String image;

    public static AgendaFragmentCompanion create(int id, String title, int iconRes, int count, int position, boolean selected) {
        return ItemFactory.create(id, title, iconRes, count, position, selected);
    }

    // The load body reaches these under its own names.
    public StaticPageBinding getBinding() {
        return viewRef;
    }

    public boolean getLoginRequired() {
        return selected;
    }

    public boolean isGroup() {
        return selected;
    }

    @Override
    public kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new RefreshSectionJob(this, null), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewRef = StaticPageBinding.inflate(inflater, container);
        return viewRef.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewRef = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StaticPageBinding binding = viewRef;
        AppConfig session = getSession();
        binding.swipeRefresh.setColorSchemeColors(session != null ? session.colorAccent : -16777216);
        binding.swipeRefresh.setOnRefreshListener(this::refreshJob);
        binding.closeButton.setOnClickListener(new PhotoClickListener(this, 0));
        binding.image.setOnClickListener(new PhotoClickListener(this, 2));
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        refreshJob();
    }

    public final void close() {
        getParentFragmentManager().popBackStack();
    }

    public final void openLink(String url) {
        AppConfig session = getSession();
        DialogUtils.openLink(session != null ? session.colorPrimary : requireContext().getColor(R.color.colorPrimary), this, url);
    }

    // The key of a page in the event's "pages_" file, e.g. "groupstaticpage_12en".
    public static String pageKey(boolean group, int pageId) {
        return (group ? "group" : "") + "staticpage_" + pageId + MKApp.instance.getSession().language;
    }

    /** Reads the stored page (in the background) and, when there is one, shows it. */
    public static void loadSection(AgendaFragmentCompanion owner, int sectionId) {
        String slug = MKApp.instance.getSession().slug;
        owner.page = MKApp.instance.getSharedPreferences("pages_" + slug, 0).getString(pageKey(owner.selected, sectionId), null);
        if (owner.page != null) {
            G9.B_2.w(androidx.lifecycle.S_2.f(owner), null, new ItemLoadContinuation(owner, null), 3);
        }
    }

    /** Keeps the page of a static-page reply; a reply without one leaves the stored page as it is. */
    public static void savePage(AgendaFragmentCompanion owner, Object data) {
        Object reply = data instanceof JSONObject ? ((JSONObject) data).opt("page") : null;
        if (reply == null || reply == JSONObject.NULL) {
            return;
        }
        String slug = MKApp.instance.getSession().slug;
        String language = MKApp.instance.getSession().language;
        MKApp.instance.getSharedPreferences("pages_" + slug, 0).edit().putString(pageKey(owner.selected, owner.iconRes), reply.toString()).apply();
        if (!owner.selected && reply instanceof JSONObject) {
            // The key fetchStaticPage reads through getConfigInt, which adds the language once more.
            new EncryptedPrefs("config_" + slug, false).putInt2(((JSONObject) reply).optInt("version"), "STATIC_PAGE_VERSION_2" + owner.iconRes + language + language);
        }
    }

    /** Shows the page read by loadSection. */
    public static void loadItems(AgendaFragmentCompanion owner) {
        StaticPageBinding binding = owner.viewRef;
        if (binding == null || owner.getActivity() == null || owner.page == null) {
            return;
        }
        Object value;
        try {
            value = new JSONTokener(owner.page).nextValue();
        } catch (Exception e) {
            return;
        }
        JSONObject shown = value instanceof JSONObject ? (JSONObject) value : null;
        if (value instanceof JSONArray) {
            JSONArray entries = (JSONArray) value;
            if (owner.position == -1 && entries.length() > 1) {
                // Several group entries and none chosen: list them.
                RecyclerListFragment list = new RecyclerListFragment();
                list.jsonItems = entries;
                list.title = owner.title;
                list.pageSize = owner.id;
                list.pageIndex = owner.iconRes;
                list.selectedCount = owner.count;
                binding.listContainer.setVisibility(View.VISIBLE);
                owner.getChildFragmentManager().beginTransaction().replace(R.id.content_frame, list).commitAllowingStateLoss();
                return;
            }
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null && (shown == null || entry.optInt("id") == owner.position)) {
                    shown = entry;
                }
            }
        }
        if (shown == null) {
            return;
        }
        binding.listContainer.setVisibility(View.GONE);
        binding.closeButton.setVisibility(owner.position != -1 ? View.VISIBLE : View.GONE);
        binding.title.setText(shown.optString("title"));
        binding.content.setText(AppHelpers.htmlToSpannable(null, shown.optString("content")));
        owner.image = shown.optString("photo");
        if (AppHelpers.isNotEmpty(owner.image)) {
            binding.image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(binding.image, owner.image, -1);
        } else {
            binding.image.setVisibility(View.GONE);
        }
        String link = shown.optString("link");
        if (AppHelpers.isNotEmpty(link)) {
            binding.linkButton.setVisibility(View.VISIBLE);
            binding.linkButton.setOnClickListener(new ItemClickListener2(owner, link, 0));
        } else {
            binding.linkButton.setVisibility(View.GONE);
        }
    }
}
