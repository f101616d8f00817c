package app.tasks

import android.content.Context
import android.graphics.Bitmap
import app.base.BaseActivity
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.model.ConferenceGroup

/**
 * Work the base screens run off the main thread (the update check's last step runs on it).
 */
object BackgroundTasks {
    /** The active event's group, read from the group store. */
    @JvmStatic
    fun getConferenceGroupCoroutine(): ConferenceGroup? =
        MKApp.instance?.getGroupRepository()?.getActiveConferenceGroup()

    /** The active conference, handed to the login screen as "conference". */
    @JvmStatic
    fun loadProviderCoroutine(): Serializable? =
        MKApp.instance?.getGroupRepository()?.getActiveConferenceCached()

    /**
     * Asks the Play update service about this app. When this version is below the event's
     * required one (plainUpdate) the update is the immediate, blocking kind; otherwise a flexible
     * one is offered. The result comes back to the activity as request 100011.
     */
    @JvmStatic
    fun loadActivityDataCoroutine(activity: BaseActivity, plainUpdate: Boolean) {
        val manager = activity.updateManager ?: return
        val type = if (plainUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                try {
                    manager.startUpdateFlowForResult(info, type, activity, 100011)
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Loads the image at path (a URL or file) into the fragment's photo and saves it as a JPEG in
     * the cache, which the file provider shares. Null when it cannot be loaded.
     */
    @JvmStatic
    fun savePhotoCoroutine(path: String, fragment: BaseFragment<*>, context: Context?): File? {
        if (context == null) return null
        return try {
            val bitmap: Bitmap = Glide.with(context.applicationContext).asBitmap().load(path).submit().get()
            fragment.photo = bitmap
            val file = File(context.cacheDir, "shared_photo.jpeg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file
        } catch (e: Exception) {
            null
        }
    }
}
