/*
 * Sends a tapped material to one of three actions, chosen by the integer given at construction:
 * playing it as audio, sharing it, or downloading and opening it. Each call receives the material
 * as its single argument and returns Unit, so the return value carries no information.
 */
package app.screens;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.sync.MaterialFiles;
import app.dialogs.AudioPlayerDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import pl.elnobex.mkonferencja.model.Material;

public final class MaterialActionHandler implements Function1 {

    /**
     * 0 plays audio, 1 shares, and any other value downloads and opens.
     */
    public final int action;
    public final MaterialListFragment fragment;

    public MaterialActionHandler(MaterialListFragment materiallistfragment, int i)
    {
        action = i;
        fragment = materiallistfragment;
    }

    @Override
    public final Object invoke(Object obj)
    {
        switch (action)
        {
        case 0:
        {
            Material material = (Material)obj;
            Fragment owner = fragment;
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            File file = null;
            String s;
            if (material != null)
            {
                s = material.fileName;
            } else
            {
                s = null;
            }
            // A local file comes first. When hasMaterialFile reports one for the material's file
            // name, the dialog gets the local path; otherwise the dialog is given the material's
            // url. A null material skips both branches and nothing is shown.
            if (MaterialFiles.hasMaterialFile(context, s))
            {
                if (material != null)
                {
                    String fileName = material.fileName;
                    if (fileName != null)
                    {
                        Context context1 = owner.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
                        file = MaterialFiles.materialFile(context1, fileName);
                    }
                }
                // If materialFile returns null, no dialog opens, even though a local file was
                // reported and the url branch is not tried.
                if (file != null)
                {
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    AudioPlayerDialog dialog = new AudioPlayerDialog();
                    dialog.filePath = path;
                    dialog.show(owner.getParentFragmentManager(), "AudioPlayerDialogFragment");
                }
            } else
            if (material != null)
            {
                String url = material.url;
                if (url != null)
                {
                    AudioPlayerDialog dialog = new AudioPlayerDialog();
                    dialog.filePath = url;
                    dialog.show(owner.getParentFragmentManager(), "AudioPlayerDialogFragment");
                }
            }
            return Unit.INSTANCE;
        }

        case 1:
            // Unlike the other branches, this one hands a null material on to shareMaterial as it
            // is.
            fragment.shareMaterial((Material)obj);
            return Unit.INSTANCE;

        default:
        {
            Material material = (Material)obj;
            if (material != null)
            {
                // Null materials are ignored here; the false flag is passed unchanged to
                // downloadAndOpen.
                fragment.downloadAndOpen(material, false);
            }
            return Unit.INSTANCE;
        }
        }
    }
}
