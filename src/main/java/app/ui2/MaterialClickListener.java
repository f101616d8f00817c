/*
 * Handles taps on a material entry of the agenda detail screen, choosing the action by kind. Kind
 * 0 shares the material, kind 1 downloads it with the tapped view passed along, and any other kind
 * plays it in an AudioPlayerDialog. Playback prefers a local file found through MaterialFiles and
 * falls back to the material's url. When neither is available, the tap does nothing.
 */
package app.ui2;

import android.view.View;

import java.io.File;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.model.Material;
import app.sync.MaterialFiles;
import app.sync.MaterialLoader;
import app.dialogs.AudioPlayerDialog;

public final class MaterialClickListener implements View.OnClickListener {
    public final int kind;
    public final AgendaDetailActivity activity;
    public final Material material;

    public MaterialClickListener(AgendaDetailActivity agendaDetailActivity, Material material, int i) {
        this.kind = i;
        this.activity = agendaDetailActivity;
        this.material = material;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Material material = this.material;
        AgendaDetailActivity agendaDetailActivity = this.activity;
        switch (i) {
            case 0:
                AgendaDetailActivity.shareMaterial(agendaDetailActivity, material);
                return;
            case 1:
                AgendaDetailActivity.Companion.getClass();
                // In this branch a null material is ignored. The share branch passes the material
                // on without a check, and the playback branch asserts it is non-null first.
                if (material != null) {
                    agendaDetailActivity.downloadMaterial(material, view);
                    return;
                }
                return;
            default:
                u9.h.b(material);
                AgendaDetailActivity.Companion.getClass();
                MaterialLoader.Companion.getClass();
                String str = material.fileName;
                // play the downloaded file if present, otherwise stream from the url
                if (MaterialFiles.hasMaterialFile(agendaDetailActivity, str)) {
                    String fileName = material.fileName;
                    File file;
                    if (fileName != null) {
                        file = MaterialFiles.materialFile(agendaDetailActivity, fileName);
                    } else {
                        file = null;
                    }
                    // When hasMaterialFile reported a file but fileName is null, no file is built
                    // and the tap ends here without falling back to the url.
                    if (file != null) {
                        String path = file.getPath();
                        u9.h.d(path, "getPath(...)");
                        AudioPlayerDialog.Companion.getClass();
                        AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                        audioPlayerDialog.filePath = path;
                        audioPlayerDialog.show(agendaDetailActivity.getSupportFragmentManager(), "AudioPlayerDialogFragment");
                        return;
                    }
                    return;
                }
                // This is reached only when no local file exists. The url string is stored in
                // filePath as it is, so the dialog receives either a local path or a url in the
                // same field.
                String str2 = material.url;
                if (str2 != null) {
                    AudioPlayerDialog.Companion.getClass();
                    AudioPlayerDialog audioPlayerDialog2 = new AudioPlayerDialog();
                    audioPlayerDialog2.filePath = str2;
                    audioPlayerDialog2.show(agendaDetailActivity.getSupportFragmentManager(), "AudioPlayerDialogFragment");
                    return;
                }
                return;
        }
    }
}
