package listeners;

import app.chat.ChatMessage;
import app.core.UserApi;
import app.screens.ChatFragment;
import app.screens.ChatResultCallback;
import app.screens.GroupsFragment;
import app.ui2.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;

/**
 * The confirming button of a dialog, by kind: 4 makes the profile public (MainActivity, then the
 * menu entry in value opens), 10 deletes the chat message in value (ChatFragment), 11 accepts the
 * agreement of the group in value and opens it (GroupsFragment).
 */
public final class ClickListener implements Function0<Unit> {
    public final Object target;
    public final int kind;
    public final Object value;

    public ClickListener(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 4: {
                MainActivity activity = (MainActivity) target;
                activity.showProgress(activity.getString(R.string.please_wait));
                new UserApi(activity).changePublicStatus(true, new ApiCallback(activity, 2, value));
                break;
            }
            case 10: {
                ChatFragment fragment = (ChatFragment) target;
                if (fragment.repository != null) {
                    fragment.repository.deleteChatMessageAsAdmin((ChatMessage) value, new ChatResultCallback(fragment, 0));
                }
                break;
            }
            default: {
                GroupsFragment fragment = (GroupsFragment) target;
                ChatMessageInfo group = (ChatMessageInfo) value;
                fragment.requireContext().getSharedPreferences("agreements", 0).edit().putBoolean(group.slug, true).apply();
                fragment.onGroupSelected(group);
            }
        }
        return Unit.INSTANCE;
    }
}
