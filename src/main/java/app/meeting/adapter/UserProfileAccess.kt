package app.meeting.adapter

import app.core.UserApi
import pl.elnobex.mkonferencja.model.CurrentUser

/** The logged-in user's stored profile, or null while nobody is logged in. */
val UserApi.profile: CurrentUser? get() = UserApi.getProfile()
