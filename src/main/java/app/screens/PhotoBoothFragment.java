/*
 * Shows the photo booth screen and shares whatever its preview currently shows. onCreateView
 * inflates the binding into viewRef. onViewCreated forces the lazy picker, wires the first button
 * to the picker's source dialog and the second to share, then calls refreshJob. launchJob passes a
 * new BuildBitmapCoroutine for this fragment to a launcher and returns the resulting Job. share
 * writes the preview ImageView's bitmap to a JPEG in the app's files directory and offers it
 * through the system chooser.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.base.BaseFragment;
import app.callback.PhotoBoothBinding;
import app.dispatch.SwitchTask;
import app.media.MediaPicker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;
import pl.elnobex.mkonferencja.R;

/**
 * The photo booth: a photo taken or picked (cropped to the conference's photo booth ratio) shows in
 * the preview, over the booth's frame picture (bitmap) when there is one; the second button shares
 * the result. Each new photo rebuilds the preview (BuildBitmapCoroutine).
 */
public final class PhotoBoothFragment extends BaseFragment<PhotoBoothBinding> {
    /**
     * None of the three bitmaps is read or written in this class; they are public so other code
     * can reach them, as the pendingLoad extension does with bitmap.
     */
    public Bitmap bitmap;
    public Bitmap imageBitmap;
    public Bitmap previewBitmap;
    /**
     * SwitchTask kind 22 builds the picker on the first getValue call, and onViewCreated makes
     * that call.
     */
    public final Lazy picker = LazyKt.lazy(new SwitchTask(22, this));

    @Override
    public Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new BuildBitmapCoroutine(this), 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        PhotoBoothBinding binding = PhotoBoothBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The picker registers its result launchers, which has to happen before the screen starts.
        MediaPicker mediaPicker = (MediaPicker) picker.getValue();
        PhotoBoothBinding binding = (PhotoBoothBinding) viewRef;
        binding.primaryButton.setOnClickListener(v -> mediaPicker.showSourceDialog());
        binding.secondaryButton.setOnClickListener(v -> share());
        refreshJob();
    }

    private void share() {
        PhotoBoothBinding binding = (PhotoBoothBinding) viewRef;
        // A null binding (view destroyed) or a drawable that is not a BitmapDrawable (for example
        // nothing loaded yet) turns share into a no-op.
        Drawable drawable = binding != null ? binding.previewImage.getDrawable() : null;
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        try {
            // The name is fixed, so each share overwrites the previous export; the false result
            // mkdirs returns when the temp directory already exists is ignored.
            File file = new File(new File(requireContext().getFilesDir(), "temp"), "photo_booth_share.jpeg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The authority string must match a FileProvider declared for the app, otherwise
            // getUriForFile throws and the catch below only prints the trace.
            Uri uri = FileProvider.getUriForFile(requireContext(), "pl.mkonferencja.dni_betonu_app.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.action_send)));
        } catch (Exception e) {
            // Any failure (I/O, provider lookup, no activity to start) is only logged; the user
            // sees no message.
            e.printStackTrace();
        }
    }
}
