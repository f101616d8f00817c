// Stand-in for the emoji library's text watcher of an EditText, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputWatcher implements TextWatcher {
    public final EditText editText;

    public InputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
