/*
 * Shows a fixed layout and posts two main-thread tasks, one after 500 ms that holds this activity
 * and one after 1500 ms. Because finish is overridden with an empty body, closing has to come from
 * elsewhere.
 */
package pl.elnobex.mkonferencja.activities;

import app.events.ActivityViewHolder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import tasks.IndexedRunnable;

public final class ClearActivity extends AppCompatActivity {
    public static final int UNSET = 0;

    // Finish requests are ignored for this activity.
    @Override
    public final void finish() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558438);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ActivityViewHolder(18, this), 500);
        handler.postDelayed(new IndexedRunnable(2), 1500);
    }
}
