/*
 * Connects a callback-style request to a suspended coroutine. Each delivery, whether data or
 * error, resumes the given continuation once.
 */
package app.ui2;

import app.core.ResultCallback;
import app.network.ApiError;
import app.sync.ResponseStatus;
import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

import pl.elnobex.mkonferencja.model.TimeSlotsResponse;

public final class TimeSlotsCallback implements ResultCallback {
    // 0-2: resume with the raw JSON (or null on error); 3: status paired with parsed time slots;
    // others: status paired with the raw JSON
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public TimeSlotsCallback(kotlinx.coroutines.CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void deliverData(Object o) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                this.continuation.resumeWith(o);
                return;
            case 3: {
                JSONObject jSONObject = (JSONObject) o;
                TimeSlotsResponse timeSlotsResponse = null;
                // A decoding failure is swallowed and leaves the response null, so the caller
                // still gets status 200 with no data.
                try {
                    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                    // A null object becomes the text null, which cannot decode into a response, so
                    // this case also ends with null data.
                    String jSONObject2 = String.valueOf(jSONObject);
                    timeSlotsResponse = (TimeSlotsResponse) json.decodeFromString((KSerializer) TimeSlotsResponse.Companion.serializer(), jSONObject2);
                } catch (Exception unused) {
                }
                this.continuation.resumeWith(new kotlin.Pair(new ResponseStatus(200), timeSlotsResponse));
                return;
            }
            default:
                // Success always carries status 200 here, and the body is not checked for a status
                // of its own.
                this.continuation.resumeWith(new kotlin.Pair(new ResponseStatus(200), o));
                return;
        }
    }

    @Override
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // These kinds drop the error, so the caller sees only null and cannot read the
                // error code.
                this.continuation.resumeWith(null);
                return;
            default:
                // The error's code becomes the status and the data slot is null; for example, a
                // 404 error resumes with status 404 and null.
                this.continuation.resumeWith(new kotlin.Pair(new ResponseStatus(apiError.code), null));
                return;
        }
    }
}
