/*
 * Marks the activity's result as changed, saves the wall message on the IO dispatcher, then closes
 * the activity once saving returns.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.FileInfo
import pl.elnobex.mkonferencja.activities.WallMessageActivity

internal suspend fun finishWallCoroutine(activity: WallMessageActivity, foo: FileInfo, type: Int) {
    activity.resultChanged = true
    withContext(Dispatchers.IO) {
        saveWallMessage(type, activity, foo)
    }

    activity.finish()
}
