/*
 * Reacts to layout changes for a ChatFragment, with the mode set at construction. Mode 0 scrolls
 * the message list to its last item whenever the view's bottom edge changes. Any other mode posts
 * a DeferredTask on the conference binding's content view whenever the top edge changes.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MessageListAdapter;
import app.base.BaseFragment;
import app.callback.ConferenceBinding;
import app.view.DeferredTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final ChatFragment parent;

    public LayoutChangeListener(ChatFragment chatFragment, int mode) {
        this.mode = mode;
        this.parent = chatFragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(this.mode) {
            case 0: {
                if(oldBottom != bottom) {
                    ChatFragment chatFragment = this.parent;
                    LinearLayoutManager linearLayoutManager = chatFragment.layoutManager;
                    if(linearLayoutManager != null) {
                        MessageListAdapter adapter = chatFragment.adapter;
                        int count = 0;
                        if(adapter != null) {
                            count = adapter.items.size();
                        }
                        // Keep the last message visible
                        linearLayoutManager.scrollToPosition(count - 1);
                    }
                }
                return;
            }
            default: {
                if(top != oldTop) {
                    // Only the parent's BaseFragment side is used here, and its binding is cast to
                    // ConferenceBinding, so a different binding type fails the cast.
                    BaseFragment fragment = this.parent;
                    ConferenceBinding binding = (ConferenceBinding)fragment.viewRef;
                    if(binding != null) {
                        // Posting defers the task until after the current layout callback instead
                        // of running it inside it.
                        binding.contentView.post(new DeferredTask(4, fragment));
                    }
                }
            }
        }
    }
}
