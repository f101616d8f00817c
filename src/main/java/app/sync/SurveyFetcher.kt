package app.sync

import android.content.Context
import app.core.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.json.JSONArray
import pl.elnobex.mkonferencja.model.UserResponse

/**
 * Reads and writes the stored user configuration ("userConfData" of the active conference) off
 * the main thread.
 */
class SurveyFetcher(val context: Context) {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The stored configuration; an empty one while nothing is stored. */
    suspend fun fetch(mode: Int = 0): UserResponse = withContext(Dispatchers.IO) {
        val stored = UserApi.getUserConfig()
        if (stored.isNullOrEmpty()) UserResponse() else json.decodeFromString(UserResponse.serializer(), stored)
    }

    suspend fun fetchUser(): UserResponse = fetch()

    /** Stores the configuration back, replacing the stored one. */
    suspend fun saveUser(response: UserResponse) {
        withContext(Dispatchers.IO) {
            UserApi.saveUserConfig(Json.Default.encodeToString(UserResponse.serializer(), response))
        }
    }

    /**
     * Tells the server the user has started the survey (a quiz is timed from here). The path
     * follows survey/<id>/results.json; the reply's HTTP status is the result.
     */
    suspend fun markStarted(surveyId: Int): Result<ResponseStatus> = withContext(Dispatchers.IO) {
        runCatching {
            val url = app.text.StringUtils.get(context).baseUrl as String + "/survey/" + surveyId + "/start.json"
            SurveySyncRepository(context).postJson(url, org.json.JSONObject()).execute().use { ResponseStatus(it.code) }
        }
    }

    /** The user's groups from the stored configuration. */
    suspend fun fetchGroups(): JSONArray? = withContext(Dispatchers.IO) { UserApi.getUserGroups() }
}
