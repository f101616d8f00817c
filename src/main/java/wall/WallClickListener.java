/*
 * Handles a wall post's buttons by kind: kind 0 posts the typed comment on the open message, and
 * any other kind scrolls to the last comment.
 */
package wall;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui2.WallCallback;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * Buttons of a wall post's screen, by kind: 0 sends the typed comment, 1 scrolls to the last
 * comment.
 */
public final class WallClickListener implements View.OnClickListener {
    public final WallMessageActivity activity;
    public final int kind;

    public WallClickListener(WallMessageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            activity.scrollToLast();
            return;
        }
        EditText input = (EditText) activity.binding.input;
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input, or a screen with no wall repository, sends nothing and
        // leaves the field as it was.
        if (TextUtils.isEmpty(text) || activity.wallRepository == null) {
            return;
        }
        ((View) activity.binding.progressBar).setVisibility(View.VISIBLE);
        // The field is cleared before the request returns; the trimmed copy in text is what gets
        // posted, and a WallCallback of kind 3 takes the reply.
        input.setText("");
        activity.wallRepository.postComment(WallMessageActivity.wallMessageId, text, new WallCallback(activity, 3));
    }
}
