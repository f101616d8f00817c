/*
 * Holds one final reference to a UserActivity and adds no behavior.
 */
package app.ui2;

import pl.elnobex.mkonferencja.activities.UserActivity;

public final class UserActivityHolder {

	public final UserActivity activity;

	public UserActivityHolder(UserActivity userActivity) {
		this.activity = userActivity;
	}
}
