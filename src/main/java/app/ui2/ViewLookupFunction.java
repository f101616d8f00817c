/*
 * Provides small view actions and lookups for a VideoBaseActivity, chosen by kind. Kinds 0 and 5
 * adjust the app bar when there is one. Kinds 1 to 4 find a view by id, and kinds 6 and up animate
 * the pulse view's scale as a chain of steps. Lookups return null rather than throwing when a view
 * is missing.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util2.AppUtils;

public final class ViewLookupFunction implements t9.a_2 {
    public final int kind;
    public final VideoBaseActivity owner;

    public ViewLookupFunction(VideoBaseActivity videoBaseActivity, int kind) {
        this.kind = kind;
        this.owner = videoBaseActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
            View appBar = this.owner.getAppBarView();
            // A missing app bar is skipped silently, and the action still returns Unit.
            if (appBar != null) {
                appBar.setElevation(0.0f);
            }
            return kotlin.Unit.INSTANCE;
            case 1:
            View containerView = this.owner.findViewById(pl.elnobex.mkonferencja.R.id.lessonsContainer);
            // The instanceof test returns null both when no view has this id and when the view has
            // another type; kinds 2 and 3 work the same way.
            return containerView instanceof FragmentContainerView ? (FragmentContainerView) containerView : null;
            case 2:
            View fabView = this.owner.findViewById(pl.elnobex.mkonferencja.R.id.fab);
            return fabView instanceof FloatingActionButton ? (FloatingActionButton) fabView : null;
            case 3:
            View textView = this.owner.findViewById(pl.elnobex.mkonferencja.R.id.autoTxt);
            return textView instanceof TextView ? (TextView) textView : null;
            case 4:
            // Unlike kinds 1 to 3, this lookup returns the view without a type check.
            View scrollView = this.owner.findViewById(pl.elnobex.mkonferencja.R.id.nestedScroll);
            if (scrollView == null) {
                return null;
            }
            return scrollView;
            case 5:
            View appBar2 = this.owner.getAppBarView();
            if (appBar2 != null) {
                appBar2.setEnabled(true);
            }
            return kotlin.Unit.INSTANCE;
            // cases 6-8 chain a pulse: normal scale, enlarged, then back to normal
            case 6:
            VideoBaseActivity videoBaseActivity = this.owner;
            // A new kind-7 instance is passed as the Function0 argument; that is how the chain
            // moves from scale 1.0 to the enlarged 1.1 step.
            AppUtils.animateScale(videoBaseActivity.getPulseView(), 1.0f, 1.0f, (kotlin.jvm.functions.Function0) new ViewLookupFunction(videoBaseActivity, 7), 8);
            break;
            case 7:
            VideoBaseActivity videoBaseActivity2 = this.owner;
            // This step scales to 1.1 and passes a kind-8 instance, which falls to the default
            // branch to return to 1.0.
            AppUtils.animateScale(videoBaseActivity2.getPulseView(), 1.1f, 1.1f, (kotlin.jvm.functions.Function0) new ViewLookupFunction(videoBaseActivity2, 8), 8);
            break;
            default:
            // Passing null instead of a follow-up function ends the chain here.
            AppUtils.animateScale(this.owner.getPulseView(), 1.0f, 1.0f, null, 24);
            break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
