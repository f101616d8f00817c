/*
 * Handles clicks from SingleChoiceDialog. For action 0 it takes the tapped string from the
 * callback's target array and puts it into the owner fragment's SearchView, expanding it, clearing
 * focus, placing the cursor at the end and submitting the text; any other action reads the
 * callback and does nothing more.
 */
package app.dialogs;

import app.callback.DataCallback;
import app.screens.ParticipantsFragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

public final class SuggestionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SingleChoiceDialog dialog;

    public SuggestionClickListener(SingleChoiceDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.action) {
            case 0:
                DataCallback callback = this.dialog.suggestions;
                if (callback != null) {
                    // which is the tapped row index, so target must be a String array in the same
                    // order as the dialog items, and owner must be a ParticipantsFragment.
                    String query = ((String[]) callback.target)[which];
                    ParticipantsFragment fragment = (ParticipantsFragment) callback.owner;
                    SearchView searchView = fragment.searchView;
                    searchView.setIconified(false);
                    searchView = fragment.searchView;
                    searchView.clearFocus();
                    searchView = fragment.searchView;
                    // puts the chosen suggestion into the search field and submits it
                    SearchView.SearchAutoComplete textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                    textView.setText(query);
                    if (query != null) {
                        textView.setSelection(textView.length());
                    }

                    if (!TextUtils.isEmpty(query)) {
                        // Passing true submits the query to the search view's query listener; null
                        // or empty text is not submitted.
                        searchView.setQuery(query, true);
                    }
                }
                break;
            default:
                // the other button only reads the callback
                DataCallback currentCallback = this.dialog.suggestions;
        }

    }
}
