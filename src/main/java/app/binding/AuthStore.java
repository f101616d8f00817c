package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the agenda questions screen, bound by AgendaQuestionsActivity (kind 17 of the
 * holder the build merged).
 */
public final class AuthStore {
    public final int kind;
    public final Object root;
    public final Object coordinatorLayout;
    public final Object questionInput;
    public final Object sendButton;
    public final Object questionList;

    // Callers also reach some of the views above under these names.
    public final Object coordinator;
    public final Object input;
    public final Object list;

    public AuthStore(View root, CoordinatorLayout coordinatorLayout, TextInputEditText questionInput, ImageButton sendButton, ListView questionList, int kind) {
        this.kind = kind;
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.questionInput = questionInput;
        this.sendButton = sendButton;
        this.questionList = questionList;
        this.coordinator = coordinatorLayout;
        this.input = questionInput;
        this.list = questionList;
    }
}
