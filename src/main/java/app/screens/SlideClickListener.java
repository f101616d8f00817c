/*
 * Click handler that slides the slideView panel of an AgendaFragment in or out, chosen by kind.
 * Kind 0 slides it in, and any other kind slides it out.
 */
package app.screens;

import android.view.View;

import app.util2.AppUtils;
import app.callback.AgendaBinding;

public final class SlideClickListener implements View.OnClickListener {
    public final int kind;

    public final AgendaFragment target;

    public SlideClickListener(AgendaFragment fragment, int i) {
        kind = i;
        target = fragment;
    }

    @Override
    public final void onClick(View obj) {
        final AgendaFragment slideOutFragment;

        final AgendaFragment slideInFragment;
        switch (kind) {
            case 0:
                slideInFragment = target;

                AgendaBinding binding = (AgendaBinding) slideInFragment.viewRef;

                if (binding != null) {
                    // The panel is made visible before the move, so it can be seen while it slides
                    // to 0.
                    binding.slideView.setVisibility(View.VISIBLE);
                }

                AgendaBinding binding2 = (AgendaBinding) slideInFragment.viewRef;

                if (binding2 != null) {
                    // VisibilityAction kind 1 also sets the panel to VISIBLE.
                    AppUtils.translateY(binding2.slideView, 0.0F, 600, (kotlin.jvm.functions.Function0) new VisibilityAction(slideInFragment, 1), 4);
                }

                return;
            default:
                slideOutFragment = target;

                AgendaBinding binding3 = (AgendaBinding) slideOutFragment.viewRef;

                if (binding3 != null) {
                    // Slides the panel to -4000 and leaves the hiding to VisibilityAction kind 0,
                    // so the panel stays visible while it moves.
                    AppUtils.translateY(binding3.slideView, -4000.0F, 600, (kotlin.jvm.functions.Function0) new VisibilityAction(slideOutFragment, 0), 4);
                }

                return;
        }
    }
}
