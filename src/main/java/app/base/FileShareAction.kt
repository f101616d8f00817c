/*
 * Saves a photo through BackgroundTasks on the IO dispatcher while a progress message is shown,
 * then either lets the user store a copy or shares the saved file. Both branches act only when the
 * fragment's photo is non-null. For saving, activityLauncher receives an ACTION_CREATE_DOCUMENT
 * intent for a JPEG whose suggested name comes from path. For sharing, the saved file is exposed
 * through a FileProvider content URI and offered in a chooser.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import app.tasks.BackgroundTasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import pl.elnobex.mkonferencja.R

suspend fun BaseFragment<*>.shareFile(
    share: Boolean, path: String, context: Context?) {

    showDialogMessage(getString(R.string.photo_saving_message))
    var file: File? = null
    withContext(Dispatchers.IO) {
        file = BackgroundTasks.savePhotoCoroutine(path, this@shareFile, context)
    }
    dismissDialog()

    if (share) {
        photo?.let {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/jpeg"

                var destination = path

                // Keeps only the part after the last slash, and only when that slash is past index
                // 0, so "/photo.png" stays whole. A name not ending in jpeg or jpg gets a suffix:
                // "dir/photo.png" becomes "photo.png.jpeg", and "dir/photo." becomes "photo.jpeg".
                val fileStartIndex = destination.lastIndexOf("/")
                destination = if(fileStartIndex > 0) destination.substring(fileStartIndex + 1) else destination

                if (!destination.endsWith("jpeg") && !destination.endsWith("jpg")) {
                    destination += if(destination.last() != '.') ".jpeg" else "jpeg"
                }

                putExtra(Intent.EXTRA_TITLE, destination)
            }

            activityLauncher?.launch(
                intent, null
            )
        }
    } else {
        photo?.let {

            try {
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND

                    // If saving returned no file, this throws and the catch below reports the failure.
                    val uri = FileProvider.getUriForFile(requireContext(), "pl.mkonferencja.dni_betonu_app.fileprovider", file!!)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    setDataAndType(
                        uri,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg")
                    )
                }

                // The chooser is started through the passed context, so nothing is shown when
                // context is null.
                context?.startActivity(
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.share)
                    )
                )
            } catch (ex: Exception) {
                context?.let { Toast.makeText(it, R.string.error_generic, Toast.LENGTH_LONG).show() }
            }

        }
    }
}
