/*
 * Makes a text input that tells the keyboard it accepts PNG, JPEG and GIF content, and routes
 * committed content to commitContentListener through the AndroidX InputConnectionCompat wrapper.
 */
package pl.elnobex.mkonferencja.view;

import androidx.core.view.inputmethod.InputConnectionCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.ui3.ResultListener;

import com.google.android.material.textfield.TextInputEditText;

import handlers.ItemClickHandler;

public class RichEditText extends TextInputEditText {
    /**
     * Read each time an input connection is created, so a change through setImgTypeString takes
     * effect on the next connection.
     */
    public String[] imgTypeStrings = {"image/png", "image/jpeg", "image/gif"};
    public final ItemClickHandler commitContentListener =
            new ItemClickHandler(29, this);
    /**
     * Only stored here; nothing in this class calls it.
     */
    public ResultListener keyBoardInputCallbackListener;

    public void setKeyBoardInputCallbackListener(ResultListener listener) {
        keyBoardInputCallbackListener = listener;
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Set before the null check, so the MIME types are advertised even when no connection is
        // returned.
        editorInfo.contentMimeTypes = imgTypeStrings;
        if (inputConnection != null) {
            ItemClickHandler callbackListener = commitContentListener;
            if (callbackListener == null) {
                throw new NullPointerException("onCommitContentListener must be non-null");
            }
            // Without the wrapper, content the keyboard commits would not reach
            // commitContentListener.
            return InputConnectionCompat.createWrapper(inputConnection, editorInfo, callbackListener);
        }
        return inputConnection;
    }

    public String[] getImgTypeString() {
        return imgTypeStrings;
    }

    public void setImgTypeString(String[] types) {
        imgTypeStrings = types;
    }
}
