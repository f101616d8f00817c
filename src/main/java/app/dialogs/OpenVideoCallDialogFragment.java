/*
 * Shows link as the dialog text with three buttons: open it through an ACTION_VIEW intent, copy it
 * to the clipboard, or cancel. link must be set before the dialog is created, and each button
 * handler reads it again when tapped.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.elnobex.mkonferencja.R;

/**
 * Offers the meeting's video-call link: open it in the browser or copy it.
 */
public final class OpenVideoCallDialogFragment extends DialogFragment {
    public String link;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(link)
                .setPositiveButton(R.string.video_call_open, (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    // The intent is started only when some installed activity can handle the URI;
                    // otherwise the tap closes the dialog without opening anything.
                    if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                })
                .setNeutralButton(R.string.video_call_copy, (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The link is used as both the label and the text of the clip.
                    clipboard.setPrimaryClip(ClipData.newPlainText(link, link));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
