/*
 * Handles the outcome of WallFragment's server requests: deliverData receives the parsed result on
 * success and deliverResult receives the ApiError on failure, and both branch on the same kind.
 * Each branch updates state shared with the fragment (items, wallAdapter, binding,
 * firstSubscription, isRequesting, isLoaded) and calls back into it through dismissDialog,
 * refreshJob, getString and getSession. Every view access first checks binding for null, so a
 * result that arrives with no binding skips the view updates and changes only fields. Messages go
 * through DialogUtils and are anchored to binding.anchorView when a binding exists, or get a null
 * anchor otherwise.
 */
package app.screens;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.adapters.MultiTypeAdapter;
import app.callback.PostEditorBinding;
import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.sync.AppConfig;
import app.util2.DialogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

/**
 * Receives WallFragment request outcomes. kind picks the request: 0 a single item's removal, 1 a
 * list refresh, 2 a report (its texts keep their resource names wall_removed and
 * wall_remove_failed), anything else the remaining request.
 */
public final class ResponseHandler implements ResultCallback {
    /**
     * Chooses the branch in both callbacks, so one instance handles one kind of request on both
     * success and failure.
     */
    public final int kind;
    /**
     * The fragment whose lists, adapter, binding and flags the callbacks update. It is
     * dereferenced without a null check.
     */
    public final WallFragment state;

    public ResponseHandler(WallFragment state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void deliverData(Object param) {
        int kind = this.kind;
        WallFragment owner = this.state;
        switch (kind) {
            case 0:
                // param may be null. The cast throws only if an object of another type arrives.
                FileInfo info = (FileInfo) param;
                NavigationDrawerFragment.Companion.getClass();
                // Resets the shared NavigationDrawerFragment.lastSyncTime to 0, as the default
                // success branch also does.
                NavigationDrawerFragment.lastSyncTime = 0L;
                owner.dismissDialog();
                // The entry is removed from owner.items and then, separately, from the adapter's
                // dataList, and each list is matched by id.
                Iterator it = owner.items.iterator();
                FileInfo info2 = null;
                while (it.hasNext()) {
                    FileInfo fileInfo = (FileInfo) it.next();
                    // A null info matches nothing, so nothing is removed. Only the first item with
                    // the same id is taken out of items.
                    if (info != null && fileInfo.id == info.id) {
                        info2 = fileInfo;
                        break;
                    }
                }
                if (info2 != null) {
                    owner.items.remove(info2);
                }
                // Only the adapter path notifies the RecyclerView, using the index found in
                // dataList. For example, with dataList ids 5, 7, 9 and info.id 7, the loop stops
                // at i = 1, that row is removed and notifyItemRangeRemoved(1, 1) takes one row
                // out. An id that is not present leaves i at -1 and nothing changes.
                MultiTypeAdapter wallAdapter;
                if (info != null && (wallAdapter = owner.wallAdapter) != null) {
                    ArrayList arrayList = (ArrayList) wallAdapter.dataList;
                    Iterator it2 = arrayList.iterator();
                    int i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((FileInfo) it2.next()).id == info.id) {
                            break;
                        }
                        i++;
                    }
                    if (i >= 0) {
                        arrayList.remove(i);
                        wallAdapter.notifyItemRangeRemoved(i, 1);
                    }
                }
                return;
            case 1:
                JSONObject jsonObject = (JSONObject) param;
                // firstSubscription is cleared on success here and on failure in deliverResult
                // alike.
                owner.firstSubscription = null;
                // The refresh runs only while the fragment has an activity and the response has a
                // body. Otherwise only the spinner is stopped.
                if (owner.getActivity() != null && jsonObject != null) {
                    boolean z = false;
                    PostEditorBinding postEditor2 = owner.binding;
                    LinearLayoutManager manager = null;
                    RecyclerView recyclerView;
                    // The layout manager is used only when it is a LinearLayoutManager. Any other
                    // manager, or a missing binding or RecyclerView, leaves z false.
                    Object layoutManager2 = (postEditor2 != null && (recyclerView = postEditor2.recyclerView) != null) ? recyclerView.getLayoutManager() : null;
                    if (layoutManager2 instanceof LinearLayoutManager) {
                        manager = (LinearLayoutManager) layoutManager2;
                    }
                    if (manager != null && manager.findFirstVisibleItemPosition() == 0) {
                        z = true;
                    }
                    // isRequesting is set only when item 0 is the first visible row, meaning the
                    // list is scrolled to the top. At any other scroll position refreshJob runs
                    // without setting the flag.
                    if (z) {
                        owner.isRequesting = true;
                    }
                    owner.refreshJob();
                }
                // The pull-to-refresh spinner is stopped even when the fragment is detached or the
                // body is null.
                PostEditorBinding postEditor3 = owner.binding;
                if (postEditor3 != null) {
                    SwipeRefreshLayout swipeRefresh = postEditor3.swipeRefresh;
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    return;
                }
                return;
            case 2:
                // The response body is not read. Success only dismisses the dialog and shows the
                // wall_removed text.
                JSONObject jsonObject2 = (JSONObject) param;
                owner.dismissDialog();
                String string = owner.getString(R.string.wall_removed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                PostEditorBinding postEditor4 = owner.binding;
                DialogUtils.showMessage(owner, string, null, postEditor4 != null ? postEditor4.anchorView : null, 6);
                return;
            default:
                JSONObject jsonObject3 = (JSONObject) param;
                NavigationDrawerFragment.Companion.getClass();
                NavigationDrawerFragment.lastSyncTime = 0L;
                // isLoaded is cleared even when the fragment has no activity.
                owner.isLoaded = false;
                // On success the posting form is reset: loadingView is shown (0 is View.VISIBLE),
                // the share button and title are re-enabled, progressBar is hidden (8 is
                // View.GONE), and the title text, wallTitle, wallSubtitle and avatar are cleared.
                if (owner.getActivity() != null) {
                    PostEditorBinding postEditor5 = owner.binding;
                    if (postEditor5 != null) {
                        postEditor5.loadingView.setVisibility(0);
                    }
                    PostEditorBinding postEditor6 = owner.binding;
                    if (postEditor6 != null) {
                        postEditor6.shareButton.setEnabled(true);
                    }
                    PostEditorBinding postEditor7 = owner.binding;
                    if (postEditor7 != null) {
                        postEditor7.titleText.setEnabled(true);
                    }
                    PostEditorBinding postEditor8 = owner.binding;
                    if (postEditor8 != null) {
                        postEditor8.progressBar.setVisibility(8);
                    }
                    PostEditorBinding postEditor9 = owner.binding;
                    if (postEditor9 != null) {
                        postEditor9.titleText.setText("");
                    }
                    owner.wallTitle = null;
                    owner.wallSubtitle = null;
                    PostEditorBinding postEditor10 = owner.binding;
                    if (postEditor10 != null) {
                        postEditor10.avatarImage.setImageDrawable(null);
                    }
                    // A list refresh follows with isRequesting set.
                    owner.isRequesting = true;
                    owner.refreshJob();
                    // Admins never see the moderation notice. Other users see it only when the
                    // session config exists and has wallModerated set.
                    if (!UserApi.isAdmin()) {
                        AppConfig config = owner.getSession();
                        if (config != null && config.wallModerated) {
                            String string2 = owner.getString(R.string.wall_moderated);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            PostEditorBinding postEditor11 = owner.binding;
                            DialogUtils.showMessage(owner, string2, null, postEditor11 != null ? postEditor11.anchorView : null, 6);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        int kind = this.kind;
        WallFragment owner = this.state;
        switch (kind) {
            case 0:
                // The message depends only on whether the error carries a JSON body, and both
                // texts are given as raw resource ids.
                owner.dismissDialog();
                if (((JSONObject) apiError.json) == null) {
                    String string = owner.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    PostEditorBinding postEditor2 = owner.binding;
                    DialogUtils.showSnackbar(owner, string, postEditor2 != null ? postEditor2.anchorView : null, 2);
                    return;
                }
                String string2 = owner.getString(2131951930);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                PostEditorBinding postEditor3 = owner.binding;
                DialogUtils.showSnackbar(owner, string2, postEditor3 != null ? postEditor3.anchorView : null, 2);
                return;
            case 1:
                owner.firstSubscription = null;
                if (owner.getActivity() != null) {
                    PostEditorBinding postEditor = owner.binding;
                    if (postEditor != null) {
                        SwipeRefreshLayout swipeRefresh = postEditor.swipeRefresh;
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                    // The TextView held by viewBinder.target is shown (0) when items has no
                    // entries and hidden (8) otherwise. A failed refresh over an existing list
                    // therefore keeps that text hidden.
                    if (owner.items.size() == 0) {
                        PostEditorBinding postEditor4 = owner.binding;
                        if (postEditor4 != null && postEditor4.viewBinder != null) {
                            TextView textView = (TextView) postEditor4.viewBinder.target;
                            if (textView != null) {
                                textView.setVisibility(0);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    PostEditorBinding postEditor5 = owner.binding;
                    if (postEditor5 != null && postEditor5.viewBinder != null) {
                        TextView textView2 = (TextView) postEditor5.viewBinder.target;
                        if (textView2 != null) {
                            textView2.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                owner.dismissDialog();
                // Without a JSON body the parsing-error text is shown. With one,
                // wall_remove_failed is shown.
                if (((JSONObject) apiError.json) == null) {
                    String string3 = owner.getString(R.string.error_parsing_response);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    PostEditorBinding postEditor6 = owner.binding;
                    DialogUtils.showSnackbar(owner, string3, postEditor6 != null ? postEditor6.anchorView : null, 2);
                    return;
                }
                String string4 = owner.getString(R.string.wall_remove_failed);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                PostEditorBinding postEditor7 = owner.binding;
                DialogUtils.showSnackbar(owner, string4, postEditor7 != null ? postEditor7.anchorView : null, 2);
                return;
            default:
                // Only while the fragment has an activity are loadingView shown again, the share
                // button and title re-enabled, and progressBar hidden after the message.
                if (owner.getActivity() != null) {
                    PostEditorBinding postEditor8 = owner.binding;
                    if (postEditor8 != null) {
                        postEditor8.loadingView.setVisibility(0);
                    }
                    PostEditorBinding postEditor9 = owner.binding;
                    if (postEditor9 != null) {
                        postEditor9.shareButton.setEnabled(true);
                    }
                    PostEditorBinding postEditor10 = owner.binding;
                    if (postEditor10 != null) {
                        postEditor10.titleText.setEnabled(true);
                    }
                    // Server error codes found in the response body select the message shown
                    try {
                        // Codes are matched as substrings of the whole JSON text, checked in this
                        // order. "1014" shows the curfew range from the session config; "963"
                        // together with "videoFile" shows error_video_file; "963" alone shows
                        // error_file_type; "1080" shows error_file_size_limit. Anything else, or
                        // no JSON, shows error_parsing_response. A body holding both "1014" and
                        // "963" therefore gets the curfew message.
                        JSONObject json = (JSONObject) apiError.json;
                        if (json == null || !StringsKt.contains(json.toString(), "1014", false)) {
                            JSONObject json2 = (JSONObject) apiError.json;
                            if (json2 == null || !StringsKt.contains(json2.toString(), "963", false) || !StringsKt.contains(json2.toString(), "videoFile", false)) {
                                JSONObject json3 = (JSONObject) apiError.json;
                                if (json3 == null || !StringsKt.contains(json3.toString(), "963", false)) {
                                    JSONObject json4 = (JSONObject) apiError.json;
                                    if (json4 == null || !StringsKt.contains(json4.toString(), "1080", false)) {
                                        String string5 = owner.getString(R.string.error_parsing_response);
                                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                        PostEditorBinding postEditor11 = owner.binding;
                                        DialogUtils.showSnackbar(owner, string5, postEditor11 != null ? postEditor11.anchorView : null, 2);
                                    } else {
                                        String string6 = owner.getString(R.string.error_file_size_limit);
                                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                        PostEditorBinding postEditor12 = owner.binding;
                                        DialogUtils.showSnackbar(owner, string6, postEditor12 != null ? postEditor12.anchorView : null, 2);
                                    }
                                } else {
                                    String string7 = owner.getString(R.string.error_file_type);
                                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                    PostEditorBinding postEditor13 = owner.binding;
                                    DialogUtils.showSnackbar(owner, string7, postEditor13 != null ? postEditor13.anchorView : null, 2);
                                }
                            } else {
                                String string8 = owner.getString(R.string.error_video_file);
                                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                PostEditorBinding postEditor14 = owner.binding;
                                DialogUtils.showSnackbar(owner, string8, postEditor14 != null ? postEditor14.anchorView : null, 2);
                            }
                        } else {
                            Context context = owner.getContext();
                            // The curfew text falls back to an empty string when there is no
                            // context, no session config or formatCurfewRange returns null, and
                            // the snackbar is shown even then.
                            String formatCurfewRange = "";
                            if (context != null) {
                                AppConfig config = owner.getSession();
                                String result = config != null ? config.formatCurfewRange(context, 1) : null;
                                if (result != null) {
                                    formatCurfewRange = result;
                                }
                            }
                            PostEditorBinding postEditor15 = owner.binding;
                            DialogUtils.showSnackbar(owner, formatCurfewRange, postEditor15 != null ? postEditor15.anchorView : null, 2);
                        }
                    } catch (Exception unused) {
                    }
                    // Any exception above only drops the message. The progress bar is still hidden
                    // afterwards.
                    PostEditorBinding postEditor16 = owner.binding;
                    if (postEditor16 != null) {
                        postEditor16.progressBar.setVisibility(8);
                    }
                }
                // isLoaded is reset whether or not the fragment has an activity.
                owner.isLoaded = false;
                return;
        }
    }
}
