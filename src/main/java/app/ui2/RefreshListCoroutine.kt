/*
 * Reloads the current agenda on the IO dispatcher and hands the result to the group repository. A
 * null result becomes an empty list before refreshGroups is called.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import pl.elnobex.mkonferencja.MKApp

internal suspend fun refreshListCoroutine() {
    val repository = MKApp.instance!!.getGroupRepository()
    var result: ArrayList<ChatMessageInfo>? = null
    withContext(Dispatchers.IO) {
        result = refreshCurrentAgenda(repository)
    }

    repository.refreshGroups(result ?: ArrayList<ChatMessageInfo>(), false)
}
