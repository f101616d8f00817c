/*
 * Downloads a list of materials one after another and checks the MaterialLoader's scope for
 * cancellation throughout. Each file name comes from the server headers or the URL, and that name
 * is saved in the Material table and on the object. Bytes are streamed into a temporary file while
 * progress is posted on the main thread. A failed item is skipped and the loop moves on. When the
 * loop ends, by reaching size or by cancellation, the loader is told it finished, along with the
 * final count.
 */
package app.sync

import android.content.ContentValues
import android.webkit.URLUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.model.Material
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Compares canonical paths, so ".." segments and symbolic links are resolved first; the appended
 * separator keeps a sibling such as "/data/mat2" from matching the directory "/data/mat".
 */
private fun isInsideDirectory(directory: File, target: File): Boolean {
    val basePath = directory.canonicalFile.path
    val targetPath = target.canonicalFile.path
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return targetPath.startsWith(prefix)
}

/**
 * size must not exceed materials.size, since materials[count] is read for every count below it.
 */
internal suspend fun downloadMaterials(
    loader: MaterialLoader,
    size: Int,
    materials: ArrayList<Material>,
) {
    val context = loader.context
    var count = 0
    // Holds the final path of the most recent material, so a cancelled run can delete it after the
    // loop.
    var file: File? = null
    // Cancellation is checked here between items and below between 1024-byte chunks.
    while (count < size && !loader.scope.isCancelled) {
        val material = materials[count]
        val guessedName = URLUtil.guessFileName(material.url, null, null)
        // Bytes land in this temporary file first; it is deleted after the final step or on any
        // exception.
        val downloadedFile = MaterialFiles.materialFileWithSuffix(context, guessedName, "temp")
        var connection: HttpURLConnection? = null
        var openInput: BufferedInputStream? = null
        var openOutput: FileOutputStream? = null

        try {
            // The stored URL passes through ServerRedirect.rewrite before a connection is opened.
            val materialUrl = URL(app.sync.ServerRedirect.rewrite(material.url))
            val urlConnection = materialUrl.openConnection() as HttpURLConnection
            connection = urlConnection
            urlConnection.instanceFollowRedirects = true
            urlConnection.connect()

            val contentType = urlConnection.getHeaderField("Content-Type")
            var contentDisposition = urlConnection.getHeaderField("Content-Disposition")

            // Example: with no Content-Disposition, name "Agenda" and url ".../files/plan.pdf"
            // give "Agenda_plan.pdf"; material.url is asserted non-null here.
            val fileName: String = if (contentDisposition == null) {
                val substring = material.url!!.substring(material.url!!.lastIndexOf("/") + 1)
                material.name + "_" + substring
            } else {
                // Drop a trailing ';' before guessing the name from the header
                if (contentDisposition.lastIndexOf(";") == contentDisposition.length - 1) {
                    contentDisposition =
                        contentDisposition.substring(0, contentDisposition.length - 1)
                }
                URLUtil.guessFileName(materialUrl.path, contentDisposition, contentType)
            }

            val slug = MKApp.instance!!.getSlug() as String
            val materialsDir = MaterialFiles.materialsDirectory(context, slug)

            val materialFile = File(materialsDir.path + File.separator + fileName)
            // A header or URL name that would leave the materials directory throws, which sends
            // this item to the catch below.
            if (!isInsideDirectory(materialsDir, materialFile)) {
                throw IOException("Material file name resolves outside the materials directory")
            }
            file = materialFile
            val helper = MKApp.instance!!.databaseHelper()
            val database = helper.writableDatabase
            val values = ContentValues()
            values.put("fileName", fileName)

            // The name is written to the database and the model before any bytes arrive, so it
            // stays stored even if the transfer later fails.
            database.update("Material", values, "id = ?", arrayOf("" + material.id))
            material.fileName = fileName

            val lengthOfFile = urlConnection.contentLength

            val input = BufferedInputStream(materialUrl.openStream(), 1024)
            openInput = input
            val output = FileOutputStream(downloadedFile)
            openOutput = output

            val data = ByteArray(1024)

            var total: Long = 0
            var bytesRead: Int = input.read(data)

            while (bytesRead != -1 && !loader.scope.isCancelled) {
                total += bytesRead.toLong()

                // contentLength is -1 when the server sends no length, so progress stays 0;
                // otherwise 512 of 2048 bytes gives 25.
                val progress = if (lengthOfFile > 0) (total * 100 / lengthOfFile).toInt() else 0
                if (count < materials.size) {
                    val title = try {
                        materials[count].name
                    } catch (e: Exception) {
                        ""
                    }
                    // Progress callbacks run on the main thread, once per chunk read.
                    withContext(Dispatchers.Main) {
                        notifyIndexCoroutine(loader, progress, title)
                    }
                }
                output.write(data, 0, bytesRead)
                bytesRead = input.read(data)
            }

            // The finally block closes these streams again inside runCatching, which also covers
            // the exception path.
            output.flush()
            output.close()
            input.close()

            com.bumptech.glide.c_2.g(downloadedFile, file)
            if (downloadedFile.exists()) {
                downloadedFile.delete()
            }
            count++
        } catch (e: Exception) {
            if (downloadedFile.exists()) {
                downloadedFile.delete()
            }
            // A failed item is skipped by advancing count to the next index, so the loop carries
            // on with the rest.
            val failedIndex = count
            if (failedIndex != size) {
                count = failedIndex + 1
            } else {
                withContext(Dispatchers.Main) {
                    notifyFailedCoroutine(loader)
                }
            }
        } finally {
            // runCatching keeps a failing close from escaping the loop; the connection is released
            // for every item, whether it succeeded or failed.
            runCatching { openOutput?.close() }
            runCatching { openInput?.close() }
            connection?.disconnect()
        }
    }
    // Only the last resolved final path is removed on cancellation; files finished earlier stay.
    if (loader.scope.isCancelled) {
        val target = file
        if (target != null && target.exists()) {
            target.delete()
        }
    }
    // The count passed here includes every item passed over, whether it succeeded or failed.
    withContext(Dispatchers.Main) {
        notifyFinishedCoroutine(loader, count, materials)
    }
}
