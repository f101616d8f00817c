/*
 * Finds the form field whose id is stored under "id" in a JSON object, focuses it, scrolls the
 * FormFragment's scroll view to it and flashes it with a highlight colour, all when run as a
 * Runnable. Every kind value runs the same steps, so kind only picks one of three identical
 * branches.
 */
package app.screens;

import android.view.View;
import android.widget.ScrollView;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToViewTask implements Runnable {
    public final FormFragment screen;
    public final JSONObject json;
    public final int kind;

    public ScrollToViewTask(int kind, FormFragment screen, JSONObject json) {
        this.kind = kind;
        this.screen = screen;
        this.json = json;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // optString gives an empty string when "id" is absent. If findFieldById returns
                // null, the task does nothing.
                String string = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
                FormFragment formFragment = this.screen;
                View viewFindFieldById = formFragment.findFieldById(string);
                if (viewFindFieldById != null) {
                    viewFindFieldById.requestFocus();
                    // getTop is measured from the field's own parent, so this offset matches the
                    // field's place in the scroll view when the field sits directly in the scroll
                    // content.
                    int top = viewFindFieldById.getTop();
                    ScrollView scrollView = formFragment.scrollView;
                    // Without a scroll view the field is still focused and flashed, just not
                    // scrolled to.
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, top);
                    }
                    // requireContext throws if the fragment is no longer attached when the
                    // runnable runs. The colour passed to flashCard is loaded from a resource id.
                    FormFragment.flashCard(viewFindFieldById, formFragment.requireContext().getColor(2131100508));
                }
                break;
            case 1:
                String string2 = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(string2, "optString(...)");
                FormFragment formFragment2 = this.screen;
                View viewFindFieldById2 = formFragment2.findFieldById(string2);
                if (viewFindFieldById2 != null) {
                    viewFindFieldById2.requestFocus();
                    int top2 = viewFindFieldById2.getTop();
                    ScrollView scrollView2 = formFragment2.scrollView;
                    if (scrollView2 != null) {
                        scrollView2.smoothScrollTo(0, top2);
                    }
                    FormFragment.flashCard(viewFindFieldById2, formFragment2.requireContext().getColor(2131100508));
                }
                break;
            default:
                String string3 = this.json.optString("id");
                Intrinsics.checkNotNullExpressionValue(string3, "optString(...)");
                FormFragment formFragment3 = this.screen;
                View viewFindFieldById3 = formFragment3.findFieldById(string3);
                if (viewFindFieldById3 != null) {
                    viewFindFieldById3.requestFocus();
                    int top3 = viewFindFieldById3.getTop();
                    ScrollView scrollView3 = formFragment3.scrollView;
                    if (scrollView3 != null) {
                        scrollView3.smoothScrollTo(0, top3);
                    }
                    FormFragment.flashCard(viewFindFieldById3, formFragment3.requireContext().getColor(2131100508));
                }
                break;
        }
    }
}
