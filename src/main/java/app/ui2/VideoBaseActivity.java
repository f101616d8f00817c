package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.base.ClickDispatcher;
import app.core.UserApi;

/**
 * Base of the video screens. Their layouts hold a floating button and a panel (the fragment
 * container); the button shows the panel to a logged-in user (ClickDispatcher case 6). The
 * subclasses set the content view before calling onCreate.
 */
public abstract class VideoBaseActivity extends BaseActivity {

    public final View currentView() {
        return findViewById(2131362088);
    }

    /** The bar above the content; the panel's fade lowers and enables it (ViewLookupFunction 0, 5). */
    public final View getAppBarView() {
        return findViewById(pl.elnobex.mkonferencja.R.id.toolbarContainer);
    }

    /** The floating button, which the pulse animation scales (ViewLookupFunction 6 to 8). */
    public final View getPulseView() {
        return findViewById(pl.elnobex.mkonferencja.R.id.fab);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View button = findViewById(2131361933);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(new UserApi(this), this));
        }
    }
}
