/*
 * Turns a callback on a MaterialsFragment into one of two actions, chosen by kind. Kind 0 receives
 * a ChatRoom and opens ChatActivity for that room's id with a slide-up transition. Any other kind
 * ignores its argument and calls refreshData on the fragment. Every path returns kotlin.Unit.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import app.chat.ChatRoom;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ChatActivity;

public final class ChatOpenCallback implements t9.c_2 {
    /**
     * Selects the branch in b: 0 opens a chat room, and any other value refreshes.
     */
    public final int kind;

    public final MaterialsFragment fragment;

    public ChatOpenCallback(MaterialsFragment materialsFragment, int i) {
        kind = i;
        fragment = materialsFragment;
    }

    @Override
    public Object b(Object obj) {
        MaterialsFragment owner;

        ChatRoom room;
        switch (kind) {
            case 0:
                room = (ChatRoom) obj;
                owner = fragment;

                // Without a host activity there is no context for the Intent, so nothing is
                // opened.
                if (owner.getActivity() == null) {
                    return kotlin.Unit.INSTANCE;
                } else {
                    u9.h.b(owner.getActivity());

                    Intent intent = new Intent(owner.getActivity(), ChatActivity.class);
                    intent.putExtra("roomId", room.id);

                    owner.startActivity(intent, null);

                    Activity activity = owner.getActivity();

                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
                        return kotlin.Unit.INSTANCE;
                    } else {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            default:
                owner = fragment;
                owner.refreshData();
                return kotlin.Unit.INSTANCE;
        }
    }
}
