/*
 * Runs downloadMaterials for the whole list on the IO dispatcher. MaterialDownloadLauncher wraps
 * that call as a suspend function of a CoroutineScope, so it can serve as a coroutine body.
 */
package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.Material

internal suspend fun launchMaterialDownloads(
    materials: ArrayList<Material>,
    loader: MaterialLoader,
) {
    // Every material in the list is handed over, so size equals materials.size.
    val selectedMaterials = materials.size

    withContext(Dispatchers.IO) {
        downloadMaterials(loader, selectedMaterials, materials)
    }
}

/** The downloads as the coroutine body MaterialLoader launches. */
class MaterialDownloadLauncher(val materials: ArrayList<Material>, val loader: MaterialLoader, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchMaterialDownloads(materials, loader)
}
