package app.events;

import android.view.View;

import app.base.ProgressDialog;
import app.screens.MaterialListFragment;
import app.sync.MaterialLoadListener;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.model.Material;

/**
 * Follows the download of one material in its progress dialog. Once the file is there the dialog
 * closes and the material opens: on the materials list (MaterialListFragment) it is shared instead
 * when share is set; on an agenda item (AgendaDetailActivity, kind 11) the view handed in is
 * hidden first. A failed download closes the dialog with an error.
 */
public final class MaterialDownloadListener implements MaterialLoadListener {
    public final ProgressDialog dialog;
    public final boolean share;
    public final Object target;
    public final Material material;
    public final View view;
    public final int kind;

    public MaterialDownloadListener(ProgressDialog dialog, boolean share, MaterialListFragment fragment, Material material) {
        this.dialog = dialog;
        this.share = share;
        this.target = fragment;
        this.material = material;
        this.view = null;
        this.kind = 0;
    }

    public MaterialDownloadListener(ProgressDialog dialog, AgendaDetailActivity activity, Material material, View view, int kind) {
        this.dialog = dialog;
        this.share = false;
        this.target = activity;
        this.material = material;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onItemReady(int position, String title) {
        dialog.message = title != null ? title : "";
        if (dialog.messageView != null) {
            dialog.messageView.setText(dialog.message);
        }
    }

    @Override
    public final void onCompleted(boolean needed) {
        try {
            dialog.dismissAllowingStateLoss();
        } catch (Exception ignored) {
            // The dialog was never shown.
        }
        if (target instanceof MaterialListFragment) {
            MaterialListFragment fragment = (MaterialListFragment) target;
            if (fragment.getContext() == null) {
                return;
            }
            if (!needed) {
                DialogUtils.showError(fragment, fragment.getString(R.string.ex_network_failed), null, 6);
            } else if (share) {
                fragment.shareMaterial(material);
            } else {
                fragment.openFile(material);
            }
        } else {
            AgendaDetailActivity activity = (AgendaDetailActivity) target;
            if (!needed) {
                DialogUtils.showError(activity, activity.getString(R.string.ex_network_failed));
                return;
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            activity.openMaterial(material);
        }
    }
}
