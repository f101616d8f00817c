/*
 * Ties a CodeReader to the fragment's lifecycle. onCreate registers the camera permission request.
 * onViewCreated lays a full-size preview under the layout and builds the reader on it. onResume
 * starts reading or asks once for the camera, and onPause stops reading and frees the camera.
 * Subclasses supply handleScanResult and may override dismissSnackbar, which runs when permission
 * is granted.
 */
package app.vibration;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.dispatch2.ActionHandler;

/**
 * Base of the code-scanning screens: a camera preview behind the screen's own views, read by a
 * CodeReader. A read code vibrates once (ActionHandler case 8) and goes to handleScanResult,
 * unless an earlier code is still being processed.
 */
public abstract class VibrationFragment extends BaseFragment<Object> {
    public boolean vibrated;
    /**
     * Set by showMessage and never cleared in this class. While it stays true, every later code is
     * dropped, so it has to be set back to false elsewhere before another scan can get through.
     */
    public boolean isProcessing;
    public CodeReader listener;
    public ActivityResultLauncher<String> cameraPermission;
    public boolean permissionAsked;

    public abstract void handleScanResult(String code);

    public void dismissSnackbar() {
    }

    /**
     * The read code, after the vibration.
     */
    public final void showMessage(String code) {
        vibrated = false;
        if (!isProcessing) {
            isProcessing = true;
            handleScanResult(code);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate because a launcher must be registered before the fragment is
        // started. The grant is acted on only while the fragment is resumed and after
        // onViewCreated has built the reader.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted && isResumed() && listener != null) {
                dismissSnackbar();
                listener.start();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextureView preview = new TextureView(requireContext());
        // Index 0 puts the preview behind the layout's other children. A root that is not a
        // ViewGroup leaves the preview unattached, so its surface never becomes available and no
        // camera opens.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(preview, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listener = new CodeReader(preview, new ActionHandler(8, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.start();
        } else if (!permissionAsked) {
            permissionAsked = true;
            // permissionAsked limits this to one request per fragment instance, so after a denial
            // later resumes do not ask again.
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        listener.stop();
    }
}
