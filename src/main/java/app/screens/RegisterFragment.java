/*
 * Runs a registration form whose starting values are assigned from outside (email, password,
 * registrationType, colors) and copied into the views in onViewCreated, so they must be set before
 * the view is created. onAttach keeps the host as RegisterView when it implements that type;
 * otherwise listener stays null. onCreate builds the media picker with this fragment as its
 * listener. Of the picker callbacks, only onFileReady acts: it records the path and shows the
 * decoded image. showProgressMessage and hideProgress go to the base class's dialog methods.
 */
package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;
import app.callback.RegisterBinding;
import app.media.MediaPicker;
import app.media.MediaPickerFactory;
import app.media.MediaPickerListener;

/**
 * The account registration form of RegisterActivity: e-mail, password and either a nick
 * (registrationType 0) or first and last name (1), with an optional photo. The register button,
 * the photo and the privacy link are handled by RegisterClickListener kinds 0, 1 and 2; the
 * outcome comes back through ApiCallback kind 8.
 */
public final class RegisterFragment extends BaseFragment<RegisterBinding> implements MediaPickerListener {
    public String email;
    public String password;
    public int registrationType;
    public String defaultText;
    public int primaryColor;
    public int accentColor;
    /**
     * Null until the picker delivers a file; it is set even when that file cannot be decoded.
     */
    public String photoPath;
    /**
     * A second reference next to viewRef, cleared in onDestroyView so that picker results arriving
     * later find null.
     */
    public RegisterBinding binding;
    public MediaPicker mediaPicker;
    public RegisterView listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterView) {
            listener = (RegisterView) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The picker registers its result launchers, so it is built while the fragment is created.
        mediaPicker = MediaPickerFactory.createForFragmentWithDefaults(MediaPicker.Companion, this, "register_temp.jpeg", 1, 1, this, 4);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = RegisterBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.emailField.setText(email);
        binding.passwordField.setText(password);
        // registrationType 0 shows only the nick row and 1 shows name and surname; any other value
        // hides all three.
        binding.nickError.setVisibility(registrationType == 0 ? View.VISIBLE : View.GONE);
        binding.nameError.setVisibility(registrationType == 1 ? View.VISIBLE : View.GONE);
        binding.surnameError.setVisibility(registrationType == 1 ? View.VISIBLE : View.GONE);
        binding.registerButton.setBackgroundColor(accentColor);
        binding.photoView.setBackgroundColor(primaryColor);
        // Each listener gets this fragment, so it can read the fields and the binding when
        // clicked.
        binding.registerButton.setOnClickListener(new RegisterClickListener(this, 0));
        binding.photoView.setOnClickListener(new RegisterClickListener(this, 1));
        binding.privacyText.setOnClickListener(new RegisterClickListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference drops the views once they are destroyed, while the fragment
        // itself may live on.
        binding = null;
    }

    public final void showProgressMessage(String message) {
        showDialogMessage(message);
    }

    public final void hideProgress() {
        dismissDialog();
    }

    @Override
    public final void onFileReady(String path) {
        photoPath = path;
        // decodeFile returns null for an unreadable or non-image file; the photo view then keeps
        // its previous image, even though photoPath has already changed.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // binding is null when the view was destroyed while the pick was running.
        if (binding != null && bitmap != null) {
            binding.photoView.setImageBitmap(bitmap);
        }
    }

    /**
     * This and the remaining MediaPickerListener callbacks do nothing here.
     */
    @Override
    public final void onPickStarted() {
    }

    @Override
    public final void onPickFinished() {
    }

    @Override
    public final void onProgressChanged(double progress) {
    }

    @Override
    public final void onFrameReady(Bitmap bitmap, String path, String sourcePath) {
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onTranscodeStarted() {
    }
}
