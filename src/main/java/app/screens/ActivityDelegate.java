package app.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.chat.ChatRoom;
import app.media.MediaPickerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;

/**
 * One helper class for several screens, picked by kind. As a search listener it keeps the typed
 * text and reloads the list (4 news, 5 participants, 6 partners, 10 conference search). As a media
 * picker listener it hands the picked file on (7 photo booth, 9 registration form file field,
 * 11 web page file chooser). As an item callback it opens a gallery photo (2) or a chat room (3).
 * Kind 21 is the application's holder of the lifecycle state that screens observe.
 */
public final class ActivityDelegate implements SearchView.OnQueryTextListener, MediaPickerListener, Function1<Object, Unit> {
    public final int kind;
    public final Object target;
    public MutableLiveData lifecycleData;

    public ActivityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityDelegate(int kind, boolean unused) {
        this.kind = kind;
        this.target = null;
    }

    // ---- search views

    @Override
    public boolean onQueryTextChange(String newText) {
        switch (this.kind) {
            case 4:
                ((RssFeedFragment) this.target).searchQuery = newText;
                ((RssFeedFragment) this.target).refreshJob();
                return true;
            case 5:
                ((ParticipantsFragment) this.target).searchQuery = newText;
                ((ParticipantsFragment) this.target).refreshJob();
                return true;
            case 6:
                ((PartnerFilter) this.target).filterValue = newText;
                ((PartnerFilter) this.target).refreshJob();
                return true;
            default:
                ((SearchFragment) this.target).query = newText;
                ((SearchFragment) this.target).refreshJob();
                return true;
        }
    }

    // Each change was already applied, so submitting adds nothing.
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    // ---- item callbacks

    @Override
    public Unit invoke(Object item) {
        if (this.kind == 2) {
            // A gallery photo opens in the detail screen, which pages through all photos.
            GalleryFragment fragment = (GalleryFragment) this.target;
            if (fragment.getActivity() != null) {
                ArrayList items = fragment.allItems != null ? fragment.allItems : new ArrayList();
                Intent intent = new Intent(fragment.getActivity(), GalleryDetailActivity.class);
                intent.putExtra("items", items);
                intent.putExtra("position", Math.max(0, items.indexOf(item)));
                fragment.startActivity(intent, null);
            }
        } else {
            ChatRoomsFragment fragment = (ChatRoomsFragment) this.target;
            ChatRoom room = (ChatRoom) item;
            if (fragment.getActivity() != null && room != null) {
                Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                intent.putExtra("roomId", room.id);
                intent.putExtra("name", room.name);
                fragment.startActivity(intent, null);
            }
        }
        return Unit.INSTANCE;
    }

    // ---- media picker

    @Override
    public void onFileReady(String path) {
        switch (this.kind) {
            case 7:
                // The photo booth rebuilds its preview from the picked photo.
                ((PhotoBoothFragment) this.target).refreshJob();
                return;
            case 9: {
                // The registration form keeps the file path as the field's answer ("a").
                FormFragment fragment = (FormFragment) this.target;
                JSONObject field = fragment.formObject;
                if (field != null) {
                    try {
                        field.put("a", path);
                    } catch (JSONException ignored) {
                    }
                }
                return;
            }
            default:
                deliverFile(path != null ? new Uri[]{Uri.fromFile(new File(path))} : null);
                return;
        }
    }

    @Override
    public void onFrameReady(Bitmap bitmap, String thumbnailPath, String videoPath) {
    }

    @Override
    public void onCancelled() {
        deliverFile(null);
    }

    @Override
    public void onDismiss() {
        deliverFile(null);
    }

    @Override
    public void onPickStarted() {
    }

    @Override
    public void onPickFinished() {
    }

    @Override
    public void onProgressChanged(double progress) {
    }

    @Override
    public void onTranscodeStarted() {
    }

    /**
     * The web page's file chooser waits for exactly one answer: the picked file, or null when the
     * pick was cancelled.
     */
    private void deliverFile(Uri[] result) {
        if (this.kind == 11) {
            WebViewFragment fragment = (WebViewFragment) this.target;
            ValueCallback callback = fragment.fileCallback;
            fragment.fileCallback = null;
            if (callback != null) {
                callback.onReceiveValue(result);
            }
        }
    }
}
