/*
 * Callback that sets the visibility of an AgendaFragment's slideView, with the target state chosen
 * by kind. SlideClickListener hands it to AppUtils.translateY with kind 1 for sliding in and kind
 * 0 for sliding out. Every branch does nothing when viewRef or slideView is null, and every branch
 * returns kotlin.Unit.
 */
package app.screens;

import android.view.View;

import app.callback.AgendaBinding;

public final class VisibilityAction implements t9.a_2 {
    public final int kind;

    public final AgendaFragment owner;

    public VisibilityAction(AgendaFragment fragment, int i) {
        kind = i;
        owner = fragment;
    }

    // Kind 1 shows the panel, every other kind hides it
    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                AgendaFragment fragment = owner;

                // The binding is read when a() is called, not when the action is built, so a
                // binding that is null at that moment is skipped.
                AgendaBinding binding = (AgendaBinding) fragment.viewRef;

                if (binding != null) {
                    View panel = binding.slideView;

                    if (panel != null) {
                        panel.setVisibility(View.GONE);
                    }
                }

                return kotlin.Unit.INSTANCE;
            case 1:
                AgendaFragment fragment2 = owner;

                AgendaBinding binding2 = (AgendaBinding) fragment2.viewRef;

                if (binding2 != null) {
                    View panel2 = binding2.slideView;

                    if (panel2 != null) {
                        panel2.setVisibility(View.VISIBLE);
                    }
                }

                return kotlin.Unit.INSTANCE;
            default:
                AgendaFragment fragment3 = owner;

                AgendaBinding binding3 = (AgendaBinding) fragment3.viewRef;

                if (binding3 != null) {
                    View panel3 = binding3.slideView;

                    if (panel3 != null) {
                        panel3.setVisibility(View.GONE);
                    }
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
