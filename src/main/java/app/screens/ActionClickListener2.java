/*
 * Handles clicks for an AvatarFragment, with the int given at construction choosing the action: 0
 * and 1 open the media picker's source dialog, 2 turns the fragment's uploading state on, and any
 * other value turns it off.
 */
package app.screens;

import android.view.View;

import app.media.MediaPicker;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int clickAction;
    public final AvatarFragment owner;

    public ActionClickListener2(AvatarFragment avatarFragment, int i) {
        this.clickAction = i;
        this.owner = avatarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0, 1 or 2, including a negative one, takes the default branch and
        // turns uploading off.
        switch (this.clickAction) {
            case 0:
                AvatarFragment this$0 = this.owner;
                ((MediaPicker) this$0.mediaPicker.getValue()).showSourceDialog();
                return;
            case 1:
                AvatarFragment this$02 = this.owner;
                ((MediaPicker) this$02.mediaPicker.getValue()).showSourceDialog();
                return;
            case 2:
                AvatarFragment this$03 = this.owner;
                this$03.setUploading(true);
                return;
            default:
                AvatarFragment this$04 = this.owner;
                this$04.setUploading(false);
                return;
        }
    }
}
