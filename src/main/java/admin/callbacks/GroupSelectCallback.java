package admin.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import model.PushRecipient;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

/**
 * OK of the group pickers of the push screen (AdminPushActivity), whose rows set each group's
 * checked flag. Kind 0: the checked groups become the selected groups (name to id) the push goes
 * to. Kind 1: the recipients list keeps the checked flags, which the send button reads.
 */
public final class GroupSelectCallback implements DialogInterface.OnClickListener {
    public final ArrayList list;
    public final AdminPushActivity activity;
    public final int kind;

    public GroupSelectCallback(ArrayList list, AdminPushActivity activity, int kind) {
        this.list = list;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0 && list != null) {
            activity.selectedGroups.clear();
            for (Object item : list) {
                PushRecipient group = (PushRecipient) item;
                if (group.checked) {
                    activity.selectedGroups.put(group.name, group.id);
                }
            }
        }
    }
}
