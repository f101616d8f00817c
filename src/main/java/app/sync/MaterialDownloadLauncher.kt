package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.Material

internal suspend fun launchMaterialDownloads(
    materials: ArrayList<Material>,
    loader: MaterialLoader,
) {
    val selectedMaterials = materials.size

    // Downloads run on the IO dispatcher because they block on the network and on disk.
    withContext(Dispatchers.IO) {
        downloadMaterials(loader, selectedMaterials, materials)
    }
}
