package app.base

import app.auth.AuthToken
import app.config.ServerSettings
import app.core.ResultCallback
import app.core.UserApi
import app.network.ApiError
import app.sync.ApiClient
import app.sync.EncryptedPrefs
import app.sync.WallChatSync
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp

/** The user API of the fragment's activity (the login screen's click handler sends through it). */
internal fun BaseFragment<*>.api(): UserApi = UserApi(requireContext())

/**
 * Sends the login (e-mail and password) to login_check. A refusal or a failed connection reaches
 * callback as an ApiError; on success the tokens are stored as LoginCallback stores them and the
 * user is fetched with the user's tags and configuration (what the screens read, as after the
 * splash), whose reply goes to callback.
 */
internal fun UserApi.login(password: String?, email: String?, callback: ResultCallback) {
    val body = JSONObject()
    body.put("username", email)
    body.put("password", password)
    val url = ServerSettings.forApp(MKApp.instance).serverUrl.toString() + "/api/1/secured/login_check"
    postJson(url, body).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            mainHandler.post { callback.deliverResult(ApiError(0, null)) }
        }

        override fun onResponse(call: Call, response: Response) {
            val json = ApiClient.readJson(response)
            if (!response.isSuccessful) {
                val error = ApiError(response.code, json)
                mainHandler.post { callback.deliverResult(error) }
                return
            }
            val token = AuthToken()
            token.accessToken = json.optString("token")
            token.refreshToken = json.optString("refresh_token")
            val prefs = EncryptedPrefs("global", true)
            prefs.putString("accessToken", token.accessToken)
            prefs.putString("refreshToken", token.refreshToken)
            WallChatSync.cachedCredentials = token
            mainHandler.post { fetchUserWithTags(callback) }
        }
    })
}
