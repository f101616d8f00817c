/*
 * Lets a user send photos to a conference album, either picked from the device or taken with the
 * camera, with a title and link read from the form. Both buttons first pass isAlbumLimitReached
 * and isWithinValidPeriod. Gallery picks go through a confirmation dialog and are copied into the
 * cache, while a camera shot arrives as a file from MediaPicker. Each file then goes to
 * uploadPhoto, which sends it off the main thread, decrements the shared pendingUploads counter on
 * success and closes the screen once the counter reaches zero. The target album is item, set from
 * the albumId extra and replaced by the spinner selection.
 */
package pl.elnobex.mkonferencja.admin

import app.core.UserApi
import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.e0
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.sync.DateFormats
import app.sync.EncryptedPrefs
import app.sync.PushApi as UploadApi
import admin.databinding.ActivityMeetingTimeSlotsBinding
import app.util2.DialogUtils
import app.text.EditTextUtils
import admin.callbacks.ClearFormCoroutine
import admin.callbacks.ResetFormCoroutine
import admin.callbacks.ShowUploadMessageCoroutine
import admin.callbacks.UploadResultCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaPicker
import media.createForActivity
import network.post
import org.json.JSONObject
import java.io.File
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import app.model.PhotoItem as Item
import views.ViewUtils

class AdminGalleryActivity : BaseActivity() {
    lateinit var binding: ActivityMeetingTimeSlotsBinding
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<String>
    /**
     * Read from the "type" extra (default 0, same as TYPE_NONE) and passed unchanged into each
     * upload request.
     */
    var type: Int = 0
    /**
     * Set from the "albumId" extra, -1 when absent, and used only to find the initial album in
     * onCreate.
     */
    var albumId: Int = 0
    @JvmField var item: Item? = null
    @JvmField var albumName: String? = null
    /**
     * Number of photos in the current batch still waiting for a successful response; uploadPhoto
     * decrements it and finishes the activity when it drops to zero.
     */
    @JvmField var pendingUploads: Int = 0
    val uploader by lazy { UploadApi(this) }

    // Per-user counters of photos sent to each album
    val limitPrefs = EncryptedPrefs("limit_${UserApi.getProfile()?.nick}", false)
    /**
     * Called with the captured file. A camera shot is a batch of one, so its first successful
     * upload brings pendingUploads to zero and closes the screen.
     */
    @JvmField val photoTempFile: MediaPicker = MediaPicker.Companion.createForActivity(this, "photo_temp.jpeg") { file ->
        pendingUploads = 1
        lifecycleScope.launch { uploadPhoto(file) }
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so every way of leaving, including the up button and the
        // image tap, uses the closing animation.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        binding = ActivityMeetingTimeSlotsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pickImageLauncher =
            registerForActivityResult(e0(4)) { result ->
                val resultData = (result as? ActivityResult)?.data
                val clipData = resultData?.clipData ?: resultData?.data?.let { ClipData.newRawUri("", it) }
                // A single pick carries only its URI, so it is wrapped as clipData for the confirmation dialog.
                if (clipData != null) {
                    showConfirmDialog(clipData)
                }
            }
        cameraLauncher =
            registerForActivityResult(e0(6)) { granted ->
                if (granted == true) {
                    photoTempFile.launchCapture()
                }
            }
        type = intent.getIntExtra("type", 0)
        albumId = intent.getIntExtra("albumId", -1)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        setTitle(R.string.title_admin_gallery)
        ViewUtils.setTint(binding.buttonGallery, MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.accent_default))
        ViewUtils.setTint(binding.buttonCamera, MKApp.instance!!.config?.colorPrimary ?: MKApp.instance!!.getColor(R.color.primary_default))
        binding.buttonGallery.setOnClickListener {
            // The limit check runs first and short-circuits, so a full album blocks silently and
            // the period dialog appears only for albums still open to this user.
            if (!isAlbumLimitReached() && isWithinValidPeriod()) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                pickImageLauncher.launch(intent)
            }
        }
        binding.buttonCamera.setOnClickListener {
            if (!isAlbumLimitReached() && isWithinValidPeriod()) {
                cameraLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        binding.imageView.setOnClickListener {
            finish()
        }
        lifecycleScope.launch {
            // If albums is null or holds no matching id, item stays null, which lifts both the
            // limit check and the period check.
            item = MKApp.instance!!.albums?.firstOrNull { it.id == albumId }
        }
        // Choosing an album in the spinner overrides the one from the intent for later checks and
        // uploads.
        binding.spinnerAlbum.itemLabelProvider = { _: Any?, selected: Any? ->
            item = selected as? Item
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showConfirmDialog(data: ClipData) {
        DialogUtils.showConfirmation(this, null, getString(R.string.admin_gallery_upload_many_question),
            getString(R.string.action_no),
            getString(R.string.action_yes), {
                // Set to the full clip count before any upload starts, so each success's decrement
                // is measured against the whole batch; for example, three picks finish the screen
                // after the third success.
                pendingUploads = data.itemCount
                for (i in 0 until data.itemCount) {
                    val uri = data.getItemAt(i).uri
                    if (uri != null) {
                        lifecycleScope.launch {
                            // Copying runs on the IO dispatcher; a URI that cannot be read yields
                            // null, and that item is not uploaded.
                            val file = withContext(Dispatchers.IO) { copyToCache(uri) }
                            if (file != null) uploadPhoto(file)
                        }
                    }
                }
            }, null, 0)
    }

    /**
     * Any failure, including a null stream from the resolver hitting the !! operator, makes
     * runCatching return null instead of throwing.
     */
    private fun copyToCache(uri: Uri): File? = runCatching {
        val out = File.createTempFile("gallery", ".jpg", cacheDir)
        contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
        out
    }.getOrNull()

    /**
     * With increment true, the album's limitPerUser (or 0) is stored, so isAlbumLimitReached then
     * reports the album as full. Otherwise the stored count plus one is saved, so a stored 2
     * becomes 3.
     */
    fun updateAlbumCount(increment: Boolean) {
        val nextCount = limitPrefs.getInt(0, "album_${item?.id}") + 1
        if (increment) {
            limitPrefs.putInt(((item?.limitPerUser ?: 0)), "album_${item?.id}")
        } else {
            limitPrefs.putInt(nextCount, "album_${item?.id}")
        }
    }

    fun isAlbumLimitReached(): Boolean {
        // Admins are never limited, and an album with limitPerUser 0 has no limit.
        if (UserApi.isAdmin()) return false
        if (item == null || item!!.limitPerUser == 0) return false
        // Opens a store with the same per-user name as limitPrefs, keyed by album id; with a limit
        // of 5, a stored count of 5 blocks.
        val prefs = EncryptedPrefs("limit_${UserApi.getProfile()?.nick}", false)
        val currentCount = prefs.getInt(0, "album_${item?.id}")
        return currentCount >= (item?.limitPerUser ?: 0)
    }

    fun isWithinValidPeriod(): Boolean {
        if (UserApi.isAdmin()) return true
        if (item == null) return true
        // Item dates are compared as epoch seconds, and 0 means that bound is unset. Both
        // comparisons are strict, so the exact start or end second still passes.
        val currentTime = System.currentTimeMillis() / 1000
        if (item!!.dateFrom != 0 && currentTime < item!!.dateFrom) {
            val message = getString(R.string.admin_gallery_upload_from,
                DateFormats.formatEpoch(item!!.dateFrom, DateFormats.dateTimeShort))
            DialogUtils.showMessage(this, message)
            return false
        }
        if (item!!.dateTo != 0 && currentTime > item!!.dateTo) {
            val message = getString(R.string.admin_gallery_upload_until,
                DateFormats.formatEpoch(item!!.dateTo, DateFormats.dateTimeShort))
            DialogUtils.showMessage(this, message)
            return false
        }
        return true
    }

    companion object {
        /**
         * Matches the default of type when the intent carries no "type" extra.
         */
        const val TYPE_NONE = 0

        /** Runs one of the screen's steps (admin/callbacks) on the main thread. */
        @Suppress("UNCHECKED_CAST")
        private suspend fun onMain(step: Any) = withContext(Dispatchers.Main, step as suspend CoroutineScope.() -> Any?)

        /**
         * Sends one photo to the selected album; UI updates run on the main thread.
         */
        @JvmStatic
        suspend fun AdminGalleryActivity.uploadPhoto(file: File) {
            try {
                // Without a selected album the request goes out with album id -1. The form's title
                // and video link go with each photo; the request runs off the main thread.
                val title = EditTextUtils.textOf(binding.titleInput)
                val videoLink = EditTextUtils.textOf(binding.descriptionInput)
                // Stays an empty object when the response has no body. A body that is not JSON
                // throws and lands in the catch below, which shows the connectivity message.
                var json = JSONObject()
                var response = withContext(Dispatchers.IO) {
                    uploader.buildArticleRequest(type, file, title, videoLink, item?.id ?: -1).execute()
                        .also { r -> r.body?.let { json = JSONObject((it).string()) } }
                }
                if (response.isSuccessful) {
                    --pendingUploads
                    // Each photo sent counts towards the album's limit and clears the form; the last
                    // one also disables sending.
                    onMain(if (pendingUploads == 0) ClearFormCoroutine(this, null) else ResetFormCoroutine(this, null))
                    if (pendingUploads == 0) {
                        withContext(Dispatchers.Main) { finish() }
                    }
                } else {
                    // A refusal coded 1081, 1084 or 1085 ends the batch, marks the album full and
                    // tells why; any other is told as it comes.
                    onMain(UploadResultCoroutine(null, json, this))
                    // Tested after UploadResultCoroutine runs, so the extra message appears only
                    // if pendingUploads is still above zero at that point.
                    if (pendingUploads > 0) onMain(ShowUploadMessageCoroutine(null, json, this))
                }
            } catch (e: Exception) {
                // This failure path neither decrements pendingUploads nor finishes the screen
                // itself.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    DialogUtils.showMessage(this@uploadPhoto, getString(R.string.alert_no_internet_connectivity_photo))
                }
            }
        }
    }
}
