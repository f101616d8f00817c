/*
 * Builds a vertical layout with a five-star rating bar above a comment field and stores both in
 * views for the OK listener, a DialogClickListener for this dialog. The starting values come from
 * initialRating and initialComment, which are set before the dialog is shown.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.base.DialogClickListener;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.R;

/**
 * Asks for a rating and a comment, starting from initialRating and initialComment when given; OK
 * hands both to onSubmit unless the rating is zero (DialogClickListener mode 6).
 */
public final class FeedbackDialog extends DialogFragment {
    public Function2 onSubmit;
    /**
     * A boxed Float so that null can mean no earlier rating; null leaves the bar at its default.
     */
    public Float initialRating;
    public String initialComment;
    public Views views;

    /**
     * The dialog's views: the layout, the comment field and the rating bar.
     */
    public static final class Views {
        public LinearLayout first;
        public TextInputEditText second;
        public AppCompatRatingBar third;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        views = new Views();
        views.first = new LinearLayout(requireContext());
        views.first.setOrientation(LinearLayout.VERTICAL);
        views.third = new AppCompatRatingBar(requireContext());
        views.third.setNumStars(5);
        // Step size 1 limits the rating to whole stars from 0 to 5.
        views.third.setStepSize(1);
        views.second = new TextInputEditText(requireContext());
        if (initialRating != null) {
            views.third.setRating(initialRating);
        }
        // A null initialComment leaves the field empty.
        views.second.setText(initialComment);
        views.second.setHint(R.string.hint_comment);
        // Wrap-content gives the rating bar only the width of its five stars instead of the full
        // row.
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        views.first.addView(views.third, wrap);
        // Added without params, the comment field takes the LinearLayout defaults and sits below
        // the rating bar.
        views.first.addView(views.second);
        return new AlertDialog.Builder(requireContext())
                .setView(views.first)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 6))
                .create();
    }
}
