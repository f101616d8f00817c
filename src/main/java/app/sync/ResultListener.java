/*
 * Result callback that also receives a loaded ConferenceGroup.
 */
package app.sync;

import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.core.ResultCallback;

public interface ResultListener extends ResultCallback {
    void onResult(ConferenceGroup group);
}
