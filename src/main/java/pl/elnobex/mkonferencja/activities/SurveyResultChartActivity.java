/*
 * Shows the results of one survey question. onCreate inflates the layout, checks that its three
 * required views exist, puts the "name" extra in the heading, sets up a vertical list whose
 * adapter starts with t_2.c as its answers, then calls loadChartData. loadChartData cancels any
 * earlier request, posts B1.a_2(19, this) to the main-thread handler for five seconds later and,
 * when the question from the intent has a guid, asks SurveySyncRepository for its results with
 * RequestCallback(5, this). onDestroy cancels the request kept in subscription and clears every
 * task still pending on the handler.
 */
package pl.elnobex.mkonferencja.activities;

import Q4.p;

import app.adapters.AnswerAdapter;

import app.base.BaseActivity;

import app.ui3.DividerDecoration;

import okhttp3.Call;

import app.sync.SurveySyncRepository;

import app.ui2.RequestCallback;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;

import g9.t_2;

import pl.elnobex.mkonferencja.model.QuestionsItem;

import u9.r_2;

public final class SurveyResultChartActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    public p binding;
    /**
     * Call from the latest loadChartData request; it is cancelled before a new request starts and
     * again in onDestroy.
     */
    public Call subscription;
    /**
     * Read from the intent extra keyed by the simple class name of QuestionsItem; when it or its
     * guid is null, loadChartData sends no request.
     */
    public QuestionsItem question;

    /**
     * Bound to the main looper, so tasks posted by loadChartData run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish() so the transition applies to this activity as it closes.
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(2131558463, null, false);
        // missingId is set to the id about to be checked, so the exception at the end names the
        // first view not found; e.g. if the list lookup returns null, missingId is 2131362728 at
        // the throw.
        int missingId = 2131361895;
        if ((AppCompatTextView) c_2.s(view, 2131361895) != null) {
            missingId = 2131362728;
            RecyclerView list = (RecyclerView) c_2.s(view, 2131362728);
            if (list != null) {
                missingId = 2131363044;
                AppCompatTextView nameView = (AppCompatTextView) c_2.s(view, 2131363044);
                if (nameView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new p(root, list, nameView, 28);
                    setContentView(root);

                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.show();
                    }

                    setTitle(2131951858);

                    final String name = getIntent().getStringExtra("name");
                    // API 33 and later use the typed getParcelableExtra overload and older
                    // versions use the untyped one, both with the same key.
                    this.question = (QuestionsItem) (Build.VERSION.SDK_INT >= 33
                        ? (Parcelable) getIntent().getParcelableExtra(r_2.a(QuestionsItem.class).getSimpleName(), QuestionsItem.class)
                        : getIntent().getParcelableExtra(r_2.a(QuestionsItem.class).getSimpleName()));

                    ((AppCompatTextView) binding.X).setText(name != null ? name : "");

                    ((RecyclerView) binding.r).addItemDecoration(new DividerDecoration(this));
                    // Orientation 1 is vertical and reverseLayout is false.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
                    ((RecyclerView) binding.r).setLayoutManager(layoutManager);
                    AnswerAdapter adapter = new AnswerAdapter();
                    adapter.answers = t_2.c;
                    ((RecyclerView) binding.r).setAdapter(adapter);

                    // Called last, once the binding, list and adapter all exist.
                    loadChartData();
                    return;
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns missingId into a readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // subscription stays null when no request was sent, for example when the question had no
        // guid.
        if (subscription != null) {
            subscription.cancel();
        }

        // Remove the action from handler
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Cancels the running request, posts a delayed task and loads
     * the results of the current question.
     */
    public final void loadChartData() {
        // Cancelling first means a repeated call replaces the running request instead of adding a
        // second one.
        if (subscription != null) {
            subscription.cancel();
        }

        final B1.a_2 loadTask = new B1.a_2(19, this);
        // The task runs once, 5000 ms after this call, unless onDestroy removes it before then.
        this.handler.postDelayed(loadTask, 5000L);

        SurveySyncRepository repository = new SurveySyncRepository(this);
        if (question != null && question.guid != null) {
            subscription = repository.fetchSurveyResults(question.guid, new RequestCallback(5, this));
        }
    }
}
