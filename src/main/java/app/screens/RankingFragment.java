/*
 * Shows a ranking for one tag at a time, with a spinner of tags and pull-to-refresh. onCreateView
 * binds the layout and reports any missing view by its ID. onViewCreated builds the adapter, reads
 * the tag list from the session's "gameTags" JSON preference and fills the spinner. When the list
 * is not empty it selects the first tag and loads its ranking. loadRanking shows the spinner and
 * sends an asynchronous request for the given tag. Later tag choices come through
 * TagSelectionListener, which calls loadRanking.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RankingAdapter;
import app.base.BaseFragment;
import app.callback.DataCallback;
import app.callback.RankingBinding;
import app.screens.ConfigStore;
import app.util.AppHelpers;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.TagKt;
import app.sync.ApiClient;
import app.sync.AppConfig;
import app.view.DeferredTask;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;

public final class RankingFragment extends BaseFragment<RankingBinding> {
    public static final PlaceholderFragment Companion = new PlaceholderFragment();
    public RankingAdapter adapter;
    public TagKt selectedTag;
    /**
     * selectedTag is the tag whose ranking is shown, set on first load and on each spinner
     * selection.
     */
    public ArrayList tagItems;

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(R.layout.fragment_ranking, viewGroup, false);
        // i tracks the ID of the first view that could not be found. For example, if the spinner
        // is missing, i ends as R.id.spinner and the exception names it.
        int i = R.id.empty_view;
        View emptyView = com.bumptech.glide.c_2.s(rootView, R.id.empty_view);
        if (emptyView != null) {
            ViewBinder emptyBinder = new ViewBinder(20, (TextView) emptyView);
            int i2 = R.id.listView;
            ListView listView = (ListView) com.bumptech.glide.c_2.s(rootView, R.id.listView);
            if (listView != null) {
                i2 = R.id.noDataCard;
                // noDataCard must be present for binding to succeed, although the binding does not
                // keep a reference to it.
                if (((MaterialCardView) com.bumptech.glide.c_2.s(rootView, R.id.noDataCard)) != null) {
                    i2 = R.id.spinner;
                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) com.bumptech.glide.c_2.s(rootView, R.id.spinner);
                    if (appCompatSpinner != null) {
                        i2 = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(rootView, R.id.swipeRefreshLayout);
                        if (swipeRefreshLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            this.viewRef = new RankingBinding(constraintLayout, emptyBinder, listView, appCompatSpinner, swipeRefreshLayout);
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                            return constraintLayout;
                        }
                    }
                }
            }
            i = i2;
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        List list;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is created with true for the flag that ParticipantsFragment sets from
        // canFilterTags.
        RankingAdapter rankingAdapter = this.adapter = new RankingAdapter(getActivity(), true, new ArrayList());
        RankingBinding binding = (RankingBinding) this.viewRef;
        if (binding != null) {
            binding.listView.setAdapter(rankingAdapter);
        }
        RankingBinding binding1 = (RankingBinding) this.viewRef;
        if (binding1 != null) {
            TextView textView = (TextView) binding1.emptyView.target;
            SpannableString htmlToSpannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            // A convertible pendingMessage replaces the default centred "no ranking data" text.
            textView.setText(htmlToSpannable == null ? AppHelpers.centeredHtml(getString(R.string.ranking_no_data)) : htmlToSpannable);
        }
        RankingBinding binding2 = (RankingBinding) this.viewRef;
        if (binding2 != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding2.refreshLayout;
            MKApp.Companion.getClass();
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AppConfig appSession = app.getConfig();
            int color;
            // Same colour rule as the participants screen: accent from the app config, otherwise
            // the primary colour resource.
            if (appSession != null) {
                color = appSession.colorAccent;
            } else {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                color = context.getColor(R.color.primary);
            }
            swipeRefreshLayout.setColorSchemeColors(color);
        }
        try {
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
            AppConfig session = getSession();
            String stringPref = session != null ? session.getStringPref("gameTags") : null;
            // A missing preference or session is treated as an empty JSON array, which gives an
            // empty tag list.
            if (stringPref == null) {
                stringPref = "[]";
            }
            json.getClass();
            list = (List) json.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(TagKt.Companion.serializer()), stringPref);
        } catch (Exception e) {
            list = g9.t_2.c;
        }
        RankingBinding binding3 = (RankingBinding) this.viewRef;
        if (binding3 != null) {
            // The spinner shows the decoded tags in the same order as list, which
            // TagSelectionListener relies on when it maps positions back to tags.
            binding3.spinner.setAdapter(new ArrayAdapter(requireContext(), 17367049, list));
        }
        // With no tags, no refresh listener is set and no request is made, so only the empty view
        // remains.
        if (!list.isEmpty()) {
            this.selectedTag = (TagKt) list.get(0);
            RankingBinding binding4 = (RankingBinding) this.viewRef;
            if (binding4 != null) {
                binding4.refreshLayout.setOnRefreshListener(new CheckedChangeListener(21, this));
            }
            TagKt tagKt = this.selectedTag;
            Intrinsics.checkNotNull(tagKt);
            // The first tag is loaded directly so that a ranking appears without waiting for a
            // selection event.
            loadRanking(tagKt.id);
        }
        RankingBinding binding5 = (RankingBinding) this.viewRef;
        if (binding5 != null) {
            // The listener receives the same list as the spinner adapter, so spinner positions
            // index straight into it.
            binding5.spinner.setOnItemSelectedListener(new TagSelectionListener(this, list));
        }
    }

    /**
     * Builds the URL from the configured base URL, for example tag 7 gives base +
     * "/ranking/7/tag.json" followed by the language/UUID query from ApiClient. It then enqueues
     * the call asynchronously, so the result arrives later through DataCallback and
     * RequestCallback code 25.
     */
    public final void loadRanking(int tagId) {
        RankingBinding binding = (RankingBinding) this.viewRef;
        if (binding != null) {
            // The refresh indicator task is posted so that it runs after the layout is attached.
            binding.refreshLayout.post(new DeferredTask(18, this));
        }
        ApiClient settings = getSettings();
        RequestCallback callback = new RequestCallback(25, this);
        Call request = settings.getRequest((String) ConfigStore.getConfig(MKApp.instance).baseUrl + "/ranking/" + tagId + "/tag.json" + ApiClient.buildLangUuidQuery());
        request.enqueue(new DataCallback(16, settings, callback, false));
        // The enqueued Call is kept in firstSubscription so that the fragment holds a handle to
        // the request in flight.
        this.firstSubscription = request;
    }
}
