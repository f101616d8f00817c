/*
 * Scroll listener for two owners, with kind choosing the owner. Kind 0 records the list's scroll
 * state on AgendaQuestionsActivity, and any other kind acts on the owner object when a touch
 * scroll starts. onScroll does nothing apart from the null check.
 */
package app.ui2;

import android.widget.AbsListView;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;

public final class ScrollListener implements AbsListView.OnScrollListener {
  public final int kind;
  public final Object owner;

  public ScrollListener(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    int i4 = this.kind;
    switch (i4) {
      case 0:
        Intrinsics.checkNotNullParameter(absListView, "view");
        return;
      default:
        return;
    }
  }

  private void onScrollEmpty(AbsListView absListView, int i, int i2, int i3) {
  }

  @Override
  public final void onScrollStateChanged(AbsListView absListView, int i) {
    int i2 = this.kind;
    Object obj = this.owner;
    switch (i2) {
      case 0:
        Intrinsics.checkNotNullParameter(absListView, "view");
        ((AgendaQuestionsActivity) obj).categoryId = i;
        return;
      default:
        // on touch scroll, resize the popup right away unless the input method is not needed
        m.w0_2 dropdownController = (m.w0_2) obj;
        m.u0_2 dropdownTask = dropdownController.Wh;
        if (i == 1 && dropdownController.ei.getInputMethodMode() != 2 && dropdownController.ei.getContentView() != null) {
          dropdownController.ai.removeCallbacks(dropdownTask);
          dropdownTask.run();
          return;
        }
        return;
    }
  }
}
