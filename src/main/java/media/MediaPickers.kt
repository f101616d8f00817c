package media

import android.graphics.Bitmap
import app.base.BaseActivity
import app.media.MediaPicker
import app.media.MediaPickerFactory
import app.media.MediaPickerListener
import java.io.File

/**
 * A picker for activity that saves what the camera takes as fileName (free crop) and hands the
 * ready file to onFile. Like every picker it must be built while the activity is being created.
 */
fun MediaPickerFactory.createForActivity(activity: BaseActivity, fileName: String, onFile: (File) -> Unit): MediaPicker =
    MediaPickerFactory.createForActivity(this, activity, fileName, 0, 0, object : MediaPickerListener {
        override fun onPickStarted() {}

        override fun onPickFinished() {}

        override fun onProgressChanged(d: Double) {}

        override fun onFileReady(str: String?) {
            if (str != null) onFile(File(str))
        }

        override fun onFrameReady(bitmap: Bitmap?, str: String?, str2: String?) {}

        override fun onCancelled() {}

        override fun onDismiss() {}

        override fun onTranscodeStarted() {}
    }, 24)
