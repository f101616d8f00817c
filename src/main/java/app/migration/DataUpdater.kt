package app.migration

/** Updates stored data: the block gets the current data and returns the data to store. */
interface DataUpdater {
    suspend fun update(block: MigrationBlock): Any?
}
