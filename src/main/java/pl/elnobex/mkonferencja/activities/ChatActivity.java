/*
 * Hosts a ChatFragment for the room and receiver named by the intent extras, titled by the "name"
 * extra. The action bar can be hidden through the "hideTitle" extra, and finish reports result
 * code -1 when resultSet is true.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import android.os.Bundle;
import android.view.MenuItem;

import app.screens.EventFragmentFactory;
import app.screens.ChatFragment;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class ChatActivity extends BaseActivity {
    /**
     * Read only in finish; while it is false no result is set before closing.
     */
    public boolean resultSet;

    @Override
    public final void finish() {
        if (this.resultSet) {
            // The result is set before super.finish so that it is in place when the activity
            // closes.
            this.setResult(-1);
        }
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        boolean hideTitle = this.getIntent().getBooleanExtra("hideTitle", false);
        // Both ids default to -1 when the extras are missing, and both are passed to the fragment
        // as they are.
        int roomId = this.getIntent().getIntExtra("roomId", -1);
        int receiverId = this.getIntent().getIntExtra("receiverId", -1);
        this.setTitle(this.getIntent().getStringExtra("name"));
        // The title is still set first, so it is in place if the bar is shown again; hideTitle is
        // also handed to the fragment.
        if (hideTitle) {
            ActionBar hiddenActionBar = this.getSupportActionBar();
            if (hiddenActionBar != null) {
                hiddenActionBar.hide();
            }
        }

        this.showFragment(EventFragmentFactory.create(ChatFragment.Companion, roomId, receiverId, hideTitle, 4), false, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
