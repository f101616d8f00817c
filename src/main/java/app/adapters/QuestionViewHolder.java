package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Plain holder of view references for a question row of QuestionAdapter: the row itself, the
 * question and its date, the vote button and the two moderation buttons.
 */
public final class QuestionViewHolder {
    public View header;

    public TextView title;

    public TextView subtitle;

    public MaterialButton primaryButton;

    public View secondaryButton;

    public View tertiaryButton;
}
