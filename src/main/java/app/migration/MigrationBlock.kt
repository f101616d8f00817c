package app.migration

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

/**
 * Runs, in order, each migration of [tasks] that applies to the data, and adds the cleanup of
 * every migration it ran to [cleanups]. The block doesn't use [completion]; callers pass null.
 */
class MigrationBlock(
    private val tasks: List<Any?>,
    private val cleanups: MutableList<suspend () -> Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) {
    suspend operator fun invoke(data: Any?): Any? {
        var current = data
        for (task in tasks) {
            @Suppress("UNCHECKED_CAST")
            val migration = task as DataMigration<Any?>
            if (migration.shouldMigrate(current)) {
                cleanups.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
