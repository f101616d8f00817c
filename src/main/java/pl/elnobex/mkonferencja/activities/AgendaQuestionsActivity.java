/*
 * Lists the questions for one agenda item, chosen by the "agendaId" extra, and lets the user send
 * and vote on them. onCreate binds the required views into an AuthStore, decides whether the user
 * gets the speaker view, attaches a QuestionAdapter and starts a load. loadQuestions runs again on
 * every resume. Its Call is kept in subscription so that onPause and onDestroy can cancel it and
 * clear the handler. A local receiver for "agendaQuestion.CHANGED" stays registered from onCreate
 * until onDestroy. A menu item toggles sortMode and re-runs sortQuestions.
 */
package pl.elnobex.mkonferencja.activities;

import app.compare.BaseItemAdapter;

import app.conference.LocalBroadcastListener;

import app.base.BaseActivity;
import app.base.ClickDispatcher;

import app.binding.AuthStore;

import app.ui2.AgendaQuestionsCallback;
import app.ui2.AgendaQuestionsActivityCompanion;
import app.ui2.ScrollListener;
import app.ui2.SubmitCallback;

import app.adapters.QuestionAdapter;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;

import app.sync.AppConfig;
import app.sync.ConferenceSync;

import okhttp3.Call;

import androidx.appcompat.app.ActionBar;

import g9.q_2;

import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;

import app.model.AgendaItemRoom;
import app.model.QuestionItem;

import app.content.ContentInfoHolder;

import app.core.UserApi;

import app.functions.SortSelector;

import broadcast.LocalBroadcast;

import kotlin.jvm.internal.Intrinsics;

public final class AgendaQuestionsActivity extends BaseActivity {
    public static final AgendaQuestionsActivityCompanion Companion = new AgendaQuestionsActivityCompanion();
    /**
     * A single static flag for the whole process: true between onResume and onPause, false
     * otherwise.
     */
    public static boolean isVisible;
    /**
     * Created in onCreate with an empty list and attached to the question list view.
     */
    public QuestionAdapter adapter;
    public int agendaId;
    /**
     * Assigned only after every required view is found; each later read throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public AuthStore binding;
    public int categoryId;
    /**
     * Ends up true only when questions are moderated, the user is a speaker or an admin, and
     * exactly one speaker of this agenda item has the user's speaker id.
     */
    public boolean isSpeakerView;
    public ArrayList<QuestionItem> questions = new ArrayList<>();
    /**
     * Registered in onCreate and unregistered only in onDestroy, so it keeps listening while the
     * screen is paused.
     */
    public final LocalBroadcastListener receiver = new LocalBroadcastListener(3, this);
    /**
     * Holds 0 or 1, flipped by the menu item; sortQuestions reads it only in the speaker view.
     */
    public int sortMode;
    /**
     * Holds the Call from the latest loadQuestions; each load overwrites it, so only the newest
     * request can be cancelled.
     */
    public Call subscription;
    /**
     * Bound to the main looper; all its pending work is dropped in both onPause and onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Shows a progress message and sends the vote for the given question.
    public static final void voteQuestion(AgendaQuestionsActivity activity, QuestionItem question, int vote) {
        String msg = activity.getString(2131952523);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        // The progress message appears before the request is sent; SubmitCallback gets the
        // activity, the question and the vote for the response.
        activity.showMessage(msg);
        ConferenceSync sync = new ConferenceSync(activity);
        // The Call this returns is not stored in subscription, so pausing the screen does not
        // cancel a vote that is in flight.
        sync.updateQuestionStatus(question.id, vote, new SubmitCallback(activity, question, vote, 0));
    }

    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558433, null, false);
        // missingId always holds the id being checked. Each successful lookup moves it to the next
        // id, so when a lookup gives null, the throw at the end names exactly that view.
        int missingId = 2131361895;
        // This view and the LinearLayout below are only checked for presence; they are not passed
        // to the binding.
        if ((AppCompatTextView) c_2.s(view, 2131361895) != null) {
            missingId = 2131362095;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) c_2.s(view, 2131362095);
            if (coordinatorLayout != null) {
                missingId = 2131362175;
                TextInputEditText questionInput = (TextInputEditText) c_2.s(view, 2131362175);
                if (questionInput != null) {
                    missingId = 2131362347;
                    ImageButton sendButton = (ImageButton) c_2.s(view, 2131362347);
                    if (sendButton != null) {
                        missingId = 2131362488;
                        if ((LinearLayout) c_2.s(view, 2131362488) != null) {
                            missingId = 2131362541;
                            ListView questionList = (ListView) c_2.s(view, 2131362541);
                            if (questionList != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new AuthStore(root, coordinatorLayout, questionInput, sendButton, questionList, 17);
                                this.setContentView(root);
                                this.setTitle(2131952469);
                                // Registered before the adapter exists, so a broadcast arriving
                                // this early meets an activity with no adapter yet.
                                LocalBroadcast.getInstance(this).registerReceiver(this.receiver, new IntentFilter("agendaQuestion.CHANGED"));
                                ActionBar actionBar = this.getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                }

                                actionBar = this.getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.show();
                                }

                                // Defaults to 0 when the extra is missing; loadQuestions then asks
                                // for agenda item 0.
                                this.agendaId = this.getIntent().getIntExtra("agendaId", 0);
                                AppConfig settings = this.getSettings();
                                // Without settings, or when questions are not moderated,
                                // isSpeakerView keeps its default of false.
                                if (settings != null && settings.questionsModerated) {
                                    this.isSpeakerView = TextUtils.equals(UserApi.getUserField("role"), "ROLE_SPEAKER") || UserApi.isAdmin();
                                    String userConfig = UserApi.getUserConfig();
                                    // Stays -1 when the config is empty, cannot be parsed or has
                                    // no "user" object. optInt gives 0 when the object lacks
                                    // "speakerId".
                                    int speakerId = -1;
                                    if (!TextUtils.isEmpty(userConfig)) {
                                        try {
                                            JSONObject user = new JSONObject(userConfig).optJSONObject("user");
                                            if (user != null) {
                                                speakerId = user.optInt("speakerId");
                                            }
                                        } catch (JSONException e) {
                                            // unreadable user config: the speaker id stays unknown
                                        }
                                    }

                                    // a speaker only moderates questions of an agenda item they speak at
                                    if (this.isSpeakerView) {
                                        MKApp application = MKApp.instance;
                                        Intrinsics.checkNotNull(application);
                                        // The speakers of this agenda item, read from the
                                        // application's local database.
                                        ArrayList agendaSpeakers = application.getDatabase().getAgendaSpeakers(this.agendaId);
                                        ArrayList userSpeaker = new ArrayList<>();
                                        Iterator iterator = agendaSpeakers.iterator();

                                        while (iterator.hasNext()) {
                                            Object item = iterator.next();
                                            if (((AgendaItemRoom) item).id == speakerId) {
                                                userSpeaker.add(item);
                                            }
                                        }

                                        // For example, an admin who is not listed among this
                                        // item's speakers matches 0 entries and loses the speaker
                                        // view. A listed speaker matches 1 entry and keeps it.
                                        this.isSpeakerView = userSpeaker.size() == 1;
                                    }
                                }

                                UserApi userApi = new UserApi(this.getApplicationContext());
                                settings = this.getSettings();
                                // Voting is treated as off when settings are missing.
                                boolean votesActive = settings != null && settings.voteForAgendaQuestions;
                                settings = this.getSettings();
                                // The adapter starts with an empty list of its own; without
                                // settings the accent colour falls back to a fixed value.
                                QuestionAdapter questionAdapter = new QuestionAdapter(new ArrayList<>(), votesActive, settings != null ? settings.colorAccent : -16777216, this.isSpeakerView, new ContentInfoHolder(this, 28, userApi));
                                this.adapter = questionAdapter;
                                AuthStore currentBinding = this.binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                ((ListView) currentBinding.questionList).setAdapter(questionAdapter);
                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    ((ListView) currentBinding.questionList).setOnScrollListener(new ScrollListener(0, this));
                                    currentBinding = this.binding;
                                    if (currentBinding != null) {
                                        ((ImageButton) currentBinding.sendButton).setOnClickListener(new ClickDispatcher(2, this));
                                        // onResume follows onCreate and starts another load, which
                                        // replaces subscription with a new Call.
                                        this.loadQuestions();
                                        return;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups gave null; missingId then names that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "getMenuInflater(...)");
        menuInflater.inflate(2131689483, menu);
        AppConfig settings = this.getSettings();
        if (settings == null || !settings.voteForAgendaQuestions) {
            // The sort item stays visible only when voting on questions is enabled; otherwise it
            // is hidden.
            menu.findItem(2131362639).setVisible(false);
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcast.getInstance(this).unregisterReceiver(this.receiver);
        // The in-flight fetch is cancelled so that its callback is not left pending after
        // teardown.
        if (this.subscription != null) {
            this.subscription.cancel();
        }

        // A null token removes every callback and message queued on the handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        String msg;
        if (id == 2131362639) {
            // Toggles 1 to 0 with one snackbar text, and any other value to 1 with the other text;
            // the snackbar is anchored to the bound coordinator layout.
            if (this.sortMode == 1) {
                this.sortMode = 0;
                msg = this.getString(2131952470);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                AuthStore currentBinding = this.binding;
                if (currentBinding != null) {
                    DialogUtils.showSnackbar(this, msg, (CoordinatorLayout) currentBinding.coordinatorLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                this.sortMode = 1;
                msg = this.getString(2131952471);
                Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                AuthStore currentBinding = this.binding;
                if (currentBinding != null) {
                    DialogUtils.showSnackbar(this, msg, (CoordinatorLayout) currentBinding.coordinatorLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            // Reorders the list first, then notifies the adapter so the list view redraws.
            this.sortQuestions();
            BaseAdapter questionAdapter = this.adapter;
            if (questionAdapter != null) {
                questionAdapter.notifyDataSetChanged();
            }

            return true;
        } else if (id == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here and loading again in onResume means the questions are fetched afresh
        // each time the screen returns to the front.
        if (this.subscription != null) {
            this.subscription.cancel();
        }

        this.handler.removeCallbacksAndMessages(null);
        isVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loadQuestions();
        isVisible = true;
    }

    public final void loadQuestions() {
        ConferenceSync sync = new ConferenceSync(this);
        // Each call makes a new ConferenceSync and overwrites subscription without cancelling the
        // earlier Call.
        this.subscription = sync.fetchAgendaItemQuestions(this.agendaId, new AgendaQuestionsCallback(this, 0));
    }

    // speakers switch between two orderings with sortMode, everyone else gets the default one
    public final void sortQuestions() {
        // In the speaker view, sortMode selects one of two BaseItemAdapter and SortSelector pairs.
        // Every other user gets the BaseItemAdapter built on this activity.
        if (this.isSpeakerView) {
            if (this.sortMode == 0) {
                q_2.Q(this.questions, new BaseItemAdapter(2, new SortSelector(8)));
            } else {
                q_2.Q(this.questions, new BaseItemAdapter(3, new SortSelector(9)));
            }
        } else {
            List list = this.questions;
            // Lists with 0 or 1 questions skip the call in the non-speaker branch only.
            if (list.size() > 1) {
                q_2.Q(list, new BaseItemAdapter(1, this));
            }
        }
    }

}
