/*
 * Runnable that runs a registration submission again. run calls submitRegistration on the
 * RegistrationApi stored as the payload's owner, passing the id, arrays and callback held by this
 * task.
 */
package app.sync;

import org.json.JSONArray;

import app.core.ResultCallback;

public final class RegisterTask implements Runnable {

    public final RegisterPayload payload;

    public final int registrationId;

    public final JSONArray attendees;

    public final JSONArray photos;

    public final JSONArray agendaItems;

    public final ResultCallback callback;

    public RegisterTask(RegisterPayload payload, int registrationId, JSONArray attendees, JSONArray photos, JSONArray agendaItems, ResultCallback callback) {
        this.payload = payload;
        this.registrationId = registrationId;
        this.attendees = attendees;
        this.photos = photos;
        this.agendaItems = agendaItems;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only owner is read from the payload. The other arguments come from this task's own
        // fields, which need not match those stored in the payload.
        RegistrationApi registrationApi = (RegistrationApi) this.payload.owner;
        int id = this.registrationId;
        JSONArray attendeesArray = this.attendees;
        registrationApi.submitRegistration(id, attendeesArray, this.photos, this.agendaItems, this.callback);
    }
}
