/*
 * Activity base that, on top of BaseActivity, replaces the finish transition with a fixed pair of
 * animations and flattens the action bar by setting its elevation to zero.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

public abstract class BaseActivity2 extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }
    }
}
