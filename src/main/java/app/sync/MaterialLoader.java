/*
 * Launches a coroutine that downloads a list of materials and reports progress to a
 * MaterialLoadListener. Its coroutine context combines the main dispatcher with the job made in
 * the constructor.
 */
package app.sync;

import android.content.Context;

import java.util.ArrayList;

import app.util.AppHelpers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.model.Material;

public final class MaterialLoader implements CoroutineScope {
    public static final MaterialFiles Companion = new MaterialFiles();
    public final Context context;
    /**
     * Set by loadMaterials and read by the notify coroutines; it is null before the first load.
     */
    public MaterialLoadListener listener;
    public final kotlinx.coroutines.CompletableJob scope;

    public MaterialLoader(Context context2) {
        this.context = context2;
        this.scope = G9.B_2.d();
    }

    public final void loadMaterials(MaterialLoadListener materialLoadListener, ArrayList arrayList) {
        this.listener = materialLoadListener;
        G9.B_2.w(this, null, new MaterialDownloadLauncher(arrayList, this, null), 3);
        // The first item is announced as soon as the launch is requested. An empty list throws
        // IndexOutOfBoundsException here, after the coroutine has already been launched.
        materialLoadListener.onItemReady(0, ((Material) arrayList.get(0)).name);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        mainDispatcher.getClass();
        return AppHelpers.mergeContext(mainDispatcher, this.scope);
    }
}
