package app.screens;

import app.base.BaseFragment;

/**
 * Picks the user's avatar: both picture buttons open mediaPicker (ActionClickListener2 0 and 1),
 * and uploading tells whether the picked picture is being sent.
 */
public final class AvatarFragment extends BaseFragment<Object> {
    public kotlin.Lazy mediaPicker;
    public boolean uploading;

    public final void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
