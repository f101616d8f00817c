/*
 * Delivers the results of two server calls back to the agenda questions screen, with kind choosing
 * the branch: kind 0 handles the periodic question poll and any other kind handles submitting a
 * new question. The poll branch replaces the activity's question list, sorts it, hands it to the
 * adapter and then posts the next poll 20 seconds later, so each delivery keeps the polling loop
 * going. Whether to scroll to the top depends on the list scroll state that ScrollListener kind 0
 * writes into the activity's categoryId field. Every path that touches the activity's binding
 * throws UninitializedPropertyAccessException if it has not been set.
 */
package app.ui2;

import android.widget.ListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.adapters.QuestionAdapter;
import app.network.ApiError;
import app.core.ResultCallback;
import app.events.DelayedAction;
import app.binding.AuthStore;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;

public final class AgendaQuestionsCallback implements ResultCallback {
  /**
   * Picks the branch in both callbacks: 0 for the poll, anything else for a submitted question.
   */
  public final int kind;
  public final AgendaQuestionsActivity activity;

  public AgendaQuestionsCallback(AgendaQuestionsActivity agendaQuestionsActivity, int i) {
    this.kind = i;
    this.activity = agendaQuestionsActivity;
  }

  @Override
  public final void deliverData(Object obj) {
    int i = this.kind;
    AgendaQuestionsActivity agendaQuestionsActivity = this.activity;
    switch (i) {
      case 0:
        ArrayList arrayList = (ArrayList) obj;
        // Progress is dismissed before the null check, so a null list still clears the spinner and
        // still schedules the next poll below, while the shown questions stay as they were.
        DialogUtils.dismissProgress(agendaQuestionsActivity);
        if (arrayList != null) {
          // The old size must be read before the list is replaced, because the comparison below is
          // what detects a change; for example, 5 questions before and 6 after lets the scroll
          // check run.
          int previousSize = agendaQuestionsActivity.questions.size();
          agendaQuestionsActivity.questions = arrayList;
          agendaQuestionsActivity.sortQuestions();
          QuestionAdapter questionAdapter = agendaQuestionsActivity.adapter;
          if (questionAdapter != null) {
            ArrayList arrayList3 = agendaQuestionsActivity.questions;
            Intrinsics.checkNotNullParameter(arrayList3, "agendaQuestions");
            // The adapter gets the same sorted list object the activity now holds, so
            // notifyDataSetChanged redraws in sorted order.
            questionAdapter.items = arrayList3;
            questionAdapter.notifyDataSetChanged();
          }
          // The list scrolls to the top only when the poll changed the list's size and the list is
          // idle, which is when categoryId holds scroll state 0.
          if (agendaQuestionsActivity.questions.size() != previousSize && agendaQuestionsActivity.categoryId == 0) {
            AuthStore authStore = agendaQuestionsActivity.binding;
            if (authStore != null) {
              ((ListView) authStore.list).smoothScrollToPosition(0);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
        }
        // poll again for new questions
        agendaQuestionsActivity.handler.postDelayed(new DelayedAction(16, agendaQuestionsActivity), 20000);
        return;
      default:
        // A successful submission clears the input for every user, but the confirmation snack
        // appears only when the screen is not in speaker view.
        JSONObject jSONObject = (JSONObject) obj;
        agendaQuestionsActivity.dismissDialog();
        AuthStore authStore2 = agendaQuestionsActivity.binding;
        if (authStore2 != null) {
          ((TextInputEditText) authStore2.input).setText((CharSequence) null);
          if (!agendaQuestionsActivity.isSpeakerView) {
            String message = agendaQuestionsActivity.getString(R.string.msg_qa_submitted);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AuthStore authStore3 = agendaQuestionsActivity.binding;
            if (authStore3 != null) {
              DialogUtils.showSnack(agendaQuestionsActivity, message, (CoordinatorLayout) authStore3.coordinator);
              return;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
  }

  @Override
  public final void deliverResult(ApiError apiError) {
    int i = this.kind;
    AgendaQuestionsActivity agendaQuestionsActivity = this.activity;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(apiError, "error");
        // A failed poll still posts the next poll from this callback, unless onPause or onDestroy
        // cancelled it.
        DialogUtils.dismissProgress(agendaQuestionsActivity);
        if (!agendaQuestionsActivity.subscription.isCanceled()) {
          agendaQuestionsActivity.handler.postDelayed(new DelayedAction(16, agendaQuestionsActivity), 20000);
        }
        return;
      default:
        Intrinsics.checkNotNullParameter(apiError, "error");
        // A failed submission leaves the typed text in the input, since only the success path
        // clears it, and shows err_submit with the OK label.
        agendaQuestionsActivity.dismissDialog();
        // trailing int is the default-arguments mask
        DialogUtils.showConfirm(agendaQuestionsActivity, null, agendaQuestionsActivity.getString(R.string.err_submit), null, agendaQuestionsActivity.getString(R.string.label_ok), null, null, 1013);
        return;
    }
  }
}
