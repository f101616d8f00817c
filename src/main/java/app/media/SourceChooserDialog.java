package app.media;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import handlers.ItemClickHandler;
import pl.elnobex.mkonferencja.R;

/**
 * Asks where a MediaPicker's picture or video comes from. Each option is a button whose
 * DialogClickListener mode (0 to 4) stands for one source; the choice goes to clickHandler. The
 * photo options show with showPhotoOption, the video ones with showVideoOption.
 */
public final class SourceChooserDialog extends DialogFragment {
    public static final SourceChooserDialogCompanion Companion = new SourceChooserDialogCompanion();
    public ItemClickHandler clickHandler;
    public boolean showPhotoOption;
    public boolean showVideoOption;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout options = new LinearLayout(requireContext());
        options.setOrientation(LinearLayout.VERTICAL);
        if (showPhotoOption) {
            addOption(options, R.string.source_take_photo, 0);
            addOption(options, R.string.source_pick_photo, 1);
            addOption(options, R.string.source_pick_image_file, 2);
        }
        if (showVideoOption) {
            addOption(options, R.string.source_record_video, 3);
            addOption(options, R.string.source_pick_video, 4);
        }
        return new MaterialAlertDialogBuilder(requireContext()).setView(options).create();
    }

    private void addOption(LinearLayout options, int label, int mode) {
        MaterialButton button = new MaterialButton(requireContext(), null, com.google.android.material.R.attr.borderlessButtonStyle);
        button.setText(label);
        button.setOnClickListener(new DialogClickListener(this, mode));
        options.addView(button);
    }
}
