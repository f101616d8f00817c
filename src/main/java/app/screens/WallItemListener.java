/*
 * Forwards search, media-picker and wall-post events to the WallFragment it wraps, acting directly
 * on that fragment's fields. Post events carry a position that is looked up in the fragment's
 * items list, where a FileInfo must sit at that index; most of them then open an activity, show a
 * dialog or call the wall repository for that post. Picked media paths go into wallTitle and
 * wallSubtitle with a preview in the binding's photoView, and onCancelled clears all three.
 * onTranscodeStarted stores a progress dialog in wallCallback, onProgressChanged updates it and
 * the pick callbacks dismiss it.
 */
package app.screens;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.actions.PositionAction;
import app.adapters.ItemActionListener;
import app.base.ProgressDialog;
import app.base.ProgressDialogFactory;
import app.callback.PostEditorBinding;
import app.core.UserApi;
import app.dialogs.ConfirmDialog;
import app.base.ConfirmDialogFactory;
import pl.elnobex.mkonferencja.R;
import theme.ThemeColors;
import app.handlers.FragmentItemAction;
import app.media.MediaPickerListener;
import pl.elnobex.mkonferencja.model.CurrentUser;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.PhotoItem;
import app.model.Venue;
import app.sync.AppConfig;
import app.sync.WallChatSync;
import app.tasks.DialogAction;
import transitions.TransitionHelper;
import app.util2.DialogUtils;
import app.ui2.ProductDetailCallback;
import app.ui2.SubmitCallback;
import app.util2.AppUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.activities.VideoActivity;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.model.Item;

public final class WallItemListener implements m.L0, MediaPickerListener, ItemActionListener {
    public final WallFragment fragment;

    public WallItemListener(WallFragment wallFragment) {
        this.fragment = wallFragment;
    }

    @Override
    public void i(String str) {
        Intrinsics.checkNotNullParameter(str, "newText");
        WallFragment wallFragment = this.fragment;
        // The text is stored before refreshJob is called, so anything refreshJob reads from
        // searchQuery is already the new text. A null text throws at the check above.
        wallFragment.searchQuery = str;
        wallFragment.refreshJob();
    }

    @Override
    public void l(String str) {
        // Submitting a query does nothing beyond the null check; only text changes through i start
        // a refresh.
        Intrinsics.checkNotNullParameter(str, "query");
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onFileReady(String fileUrl) {
        WallFragment wallFragment = this.fragment;
        // The path is recorded before decoding, so it stays set even if decoding fails.
        wallFragment.wallTitle = fileUrl;
        // When decodeScaled returns null, saving is skipped and setImageBitmap(null) below leaves
        // the preview empty.
        Bitmap bitmap = ThemeColors.decodeScaled(1280, fileUrl);
        if (bitmap != null) {
            ThemeColors.saveBitmap(bitmap, fileUrl);
        }
        PostEditorBinding postEditorBinding = (PostEditorBinding) wallFragment.binding;
        if (postEditorBinding == null) {
            return;
        }
        postEditorBinding.photoView.setImageBitmap(bitmap);
    }

    @Override
    public void onFrameReady(Bitmap bitmap, String originalPath, String compressedPath) {
        // 52428800 bytes is 50 × 1024 × 1024. A larger compressed file is refused with a snackbar,
        // and neither path is stored. File.length returns 0 for a missing file, so that case
        // passes this check.
        if (new File(compressedPath).length() > 52428800L) {
            WallFragment wallFragment = this.fragment;
            String message = wallFragment.getString(R.string.wall_link_copied);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            PostEditorBinding postEditorBinding = (PostEditorBinding) wallFragment.binding;
            DialogUtils.showSnackbar(wallFragment, message, postEditorBinding != null ? postEditorBinding.anchor : null, 2);
            return;
        }
        WallFragment wallFragment2 = this.fragment;
        // The original path goes into wallTitle and the compressed one into wallSubtitle. The
        // preview is decoded from the original, and saveBitmap writes to wallTitle, which equals
        // originalPath at this point.
        wallFragment2.wallTitle = originalPath;
        wallFragment2.wallSubtitle = compressedPath;
        Bitmap scaled = ThemeColors.decodeScaled(1280, originalPath);
        if (scaled != null) {
            ThemeColors.saveBitmap(scaled, wallFragment2.wallTitle);
        }
        PostEditorBinding postEditorBinding2 = (PostEditorBinding) wallFragment2.binding;
        if (postEditorBinding2 == null) {
            return;
        }
        postEditorBinding2.photoView.setImageBitmap(scaled);
    }

    @Override
    public void onPickStarted() {
        WallFragment wallFragment = this.fragment;
        // Any exception from dismissing is caught and ignored, so a dialog that can no longer be
        // dismissed does not end the picker flow.
        try {
            DialogFragment progressDialog = wallFragment.wallCallback;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Does exactly what onPickStarted does: dismisses whatever progress dialog wallCallback holds.
     */
    @Override
    public void onPickFinished() {
        WallFragment wallFragment = this.fragment;
        try {
            DialogFragment progressDialog = wallFragment.wallCallback;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onTranscodeStarted() {
        ProgressDialog.Companion.getClass();
        WallFragment wallFragment = this.fragment;
        String message = wallFragment.getString(R.string.loading);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The new dialog replaces wallCallback, which onProgressChanged and the pick callbacks
        // then use. It is made non-cancelable before it is shown under the tag "ProgressDialog".
        wallFragment.wallCallback = ProgressDialogFactory.createProgressDialog(message, null, new DialogAction(15));
        wallFragment.wallCallback.setCancelable(false);
        try {
            DialogFragment progressDialog = wallFragment.wallCallback;
            if (progressDialog != null) {
                progressDialog.show(wallFragment.getChildFragmentManager(), "ProgressDialog");
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onProgressChanged(double percent) {
        // percent is a fraction scaled to a whole percent and truncated. For example, 0.257 gives
        // 25.7, which the cast turns into 25.
        int i = (int) (percent * 100);
        WallFragment wallFragment = this.fragment;
        ProgressDialog progressDialog = wallFragment.wallCallback;
        // Progress is dropped when there is no dialog or its progress bar does not exist yet.
        if (progressDialog == null) {
            return;
        }
        ProgressBar progressBar = progressDialog.progressBar;
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(i);
    }

    @Override
    public void onItemImageClick(View view, int position) {
        WallFragment wallFragment = this.fragment;
        // get throws when position is outside items. The same holds in every handler here that
        // reads items by position.
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        // The tracker call carries the post's id; the other three arguments are fixed values.
        mkApp.getTracker().track(19, 3, 2, fileInfo.id);
        Intent intent = new Intent(wallFragment.getActivity(), WallMessageActivity.class);
        intent.putExtra("wallMessage", fileInfo);
        // The post is opened through the fragment's result launcher. If the launcher is null, no
        // activity starts, yet the transition override below still runs.
        ActivityResultLauncher<Intent> activityResultLauncher = wallFragment.pickerLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent, null);
        }
        Activity activity = wallFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    public void onItemMoreClick(View view, int position) {
        AppConfig appConfig;
        if (view != null) {
            // The view is disabled at once to block repeat taps. Each early exit below enables it
            // again, while the like request receives it still disabled through its callback.
            view.setEnabled(false);
        }
        if (view == null) {
            return;
        }
        WallFragment wallFragment = this.fragment;
        FragmentActivity activity = wallFragment.getActivity();
        // A curfew notice is fetched only when the fragment has both an activity and a session.
        // Any non-empty notice blocks the like and is shown as a snackbar.
        String curfewNotice = (activity == null || (appConfig = wallFragment.getSession()) == null) ? null : appConfig.getCurfewNotice(activity, 1);
        if (!TextUtils.isEmpty(curfewNotice)) {
            view.setEnabled(true);
            if (curfewNotice == null) {
                curfewNotice = "";
            }
            PostEditorBinding postEditorBinding = (PostEditorBinding) wallFragment.binding;
            DialogUtils.showSnackbar(wallFragment, curfewNotice, postEditorBinding != null ? postEditorBinding.anchor : null, 2);
            return;
        }
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        CurrentUser currentUser = wallFragment.settings;
        // Liking one's own post is refused with a snackbar.
        if (currentUser != null && fileInfo.createdBy == currentUser.id) {
            view.setEnabled(true);
            String message = wallFragment.getString(R.string.wall_like_own_post);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            PostEditorBinding postEditorBinding2 = (PostEditorBinding) wallFragment.binding;
            DialogUtils.showSnackbar(wallFragment, message, postEditorBinding2 != null ? postEditorBinding2.anchor : null, 2);
            return;
        }
        // The tapped view is scaled to 1.2 in both directions as feedback before the request goes
        // out.
        AppUtils.animateScale(view, 1.2f, 1.2f, null, 24);
        WallChatSync wallChatSync = wallFragment.wallRepository;
        if (wallChatSync == null) {
            view.setEnabled(true);
            return;
        }
        // Sends the opposite of the post's current liked flag, so each tap toggles it. The
        // callback receives the fragment, the view and the post.
        wallChatSync.likeWallEntry(fileInfo, !fileInfo.liked, new ProductDetailCallback(wallFragment, view, fileInfo, 1));
    }

    @Override
    public void onHeaderClick(int position) {
        WallFragment wallFragment = this.fragment;
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        CurrentUser currentUser = wallFragment.settings;
        // The post's author or an admin is asked to confirm deletion, with PositionAction carrying
        // the position. Anyone else is asked to confirm a report, with FragmentItemAction carrying
        // the post.
        if ((currentUser != null && fileInfo.createdBy == currentUser.id) || UserApi.isAdmin()) {
            DialogUtils.showDialog(wallFragment, null, wallFragment.getString(R.string.wall_post_delete_question), wallFragment.getString(R.string.action_no),
                    wallFragment.getString(R.string.action_yes), null, new PositionAction(position, 5, wallFragment), null, 465);
            return;
        }
        ConfirmDialogFactory.newInstance(ConfirmDialog.Companion, wallFragment.getString(R.string.wall_report_question), wallFragment.getString(R.string.action_cancel_dialog),
                wallFragment.getString(R.string.action_report), new FragmentItemAction(wallFragment, 3, fileInfo))
                .show(wallFragment.getChildFragmentManager(), "Dialog");
    }

    @Override
    public void onItemDetailsClick(View view, int position) {
        WallFragment wallFragment = this.fragment;
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        Intent intent = new Intent(wallFragment.getContext(), GalleryDetailActivity.class);
        // Only the photo is copied into a new PhotoItem for the gallery screen.
        Item item = new PhotoItem();
        item.photo = fileInfo.photo;
        intent.putExtra("photo", item);
        FragmentActivity activity = wallFragment.getActivity();
        // These checks throw when the fragment has no activity or no view was passed, before any
        // activity starts.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(view);
        wallFragment.startActivity(intent, ((ActivityOptions) TransitionHelper.makeSceneTransition(activity, view).options).toBundle());
    }

    @Override
    public void onSessionSelected(FileInfo item) {
        if (item == null) {
            return;
        }
        WallFragment wallFragment = this.fragment;
        // The waiting message appears before the repository check, so it is shown even when no
        // request is sent.
        wallFragment.showMessageRes(R.string.sending_wait);
        WallChatSync wallChatSync = wallFragment.wallRepository;
        if (wallChatSync == null) {
            return;
        }
        // The same status value, 2 here and 1 in onSessionDeselected, goes to both the request and
        // SubmitCallback.
        wallChatSync.moderateWallEntry(item.id, 2, new SubmitCallback(wallFragment, item, 2, 4));
    }

    @Override
    public void onSessionDeselected(FileInfo item) {
        if (item == null) {
            return;
        }
        WallFragment wallFragment = this.fragment;
        wallFragment.showMessageRes(R.string.sending_wait);
        WallChatSync wallChatSync = wallFragment.wallRepository;
        if (wallChatSync == null) {
            return;
        }
        wallChatSync.moderateWallEntry(item.id, 1, new SubmitCallback(wallFragment, item, 1, 4));
    }

    /**
     * Runs the same steps as onItemImageClick: tracks the post, then opens it in
     * WallMessageActivity.
     */
    @Override
    public void onItemChecked(int position) {
        WallFragment wallFragment = this.fragment;
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        mkApp.getTracker().track(19, 3, 2, fileInfo.id);
        Intent intent = new Intent(wallFragment.getActivity(), WallMessageActivity.class);
        intent.putExtra("wallMessage", fileInfo);
        ActivityResultLauncher<Intent> activityResultLauncher = wallFragment.pickerLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent, null);
        }
        Activity activity = wallFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    public void onItemRemoved(int position) {
        WallFragment wallFragment = this.fragment;
        // Nothing is removed here. The post is kept in the fragment's preferences field and its
        // photo is opened. A null entry passes the cast and then fails checkNotNull.
        wallFragment.preferences = (FileInfo) wallFragment.items.get(position);
        Context context = wallFragment.getContext();
        FileInfo fileInfo = wallFragment.preferences;
        Intrinsics.checkNotNull(fileInfo);
        wallFragment.openPhoto(context, fileInfo.photo, true);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        WallFragment wallFragment = this.fragment;
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        // Only an ImageView can serve as the shared element, so long presses on other views are
        // ignored.
        ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
        if (imageView == null) {
            return;
        }
        Venue venue = fileInfo.venue;
        Bundle bundle = ((ActivityOptions) TransitionHelper.makeSceneTransition(wallFragment.requireActivity(), imageView).options).toBundle();
        if (wallFragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = wallFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intent intent = new Intent(activity, ProfileActivity.class);
        // The profile screen receives the post's venue and animates in from the pressed image.
        intent.putExtra("object", venue);
        wallFragment.startActivity(intent, bundle);
        Activity activity2 = wallFragment.getActivity();
        if (activity2 == null) {
            return;
        }
        activity2.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    public void onItemSwiped(int position) {
        WallFragment wallFragment = this.fragment;
        Object obj = wallFragment.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FileInfo fileInfo = (FileInfo) obj;
        if (wallFragment.getActivity() == null) {
            return;
        }
        FragmentActivity activity = wallFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intent intent = new Intent(activity, VideoActivity.class);
        // The video screen receives the post's video URL and opens without a shared-element
        // bundle.
        intent.putExtra("url", fileInfo.video);
        wallFragment.startActivity(intent, null);
        Activity activity2 = wallFragment.getActivity();
        if (activity2 == null) {
            return;
        }
        activity2.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    public void onCancelled() {
        WallFragment wallFragment = this.fragment;
        // Clearing both paths and the preview undoes what onFileReady or onFrameReady stored.
        wallFragment.wallTitle = null;
        wallFragment.wallSubtitle = null;
        PostEditorBinding postEditorBinding = (PostEditorBinding) wallFragment.binding;
        if (postEditorBinding == null) {
            return;
        }
        ImageView imageView = postEditorBinding.photoView;
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(null);
    }
}
