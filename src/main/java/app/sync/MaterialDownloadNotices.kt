package app.sync

import pl.elnobex.mkonferencja.model.Material
import pl.elnobex.mkonferencja.MKApp

// What the material download reports to the loader's listener (on the main thread), and the app
// state the sync jobs read.

/** Progress of the file being downloaded; nothing without a listener. */
internal fun notifyIndexCoroutine(loader: MaterialLoader, progress: Int, title: String?) {
    loader.listener?.onItemReady(progress, title)
}

/** The last file failed. */
internal fun notifyFailedCoroutine(loader: MaterialLoader) {
    loader.listener?.onCompleted(false)
}

/** All files were tried: complete only when every one of them was downloaded. */
internal fun notifyFinishedCoroutine(loader: MaterialLoader, count: Int, materials: ArrayList<Material>) {
    loader.listener?.onCompleted(count == materials.size)
}

/** Connection checks stop while no screen of the app is started; a started screen schedules them again. */
val MKApp.stopConnectionChecks: Boolean get() = startedActivities <= 0
