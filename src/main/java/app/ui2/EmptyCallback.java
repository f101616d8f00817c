/*
 * Result callback that receives a reply and does nothing with it, in any mode.
 */
package app.ui2;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCallback implements ResultCallback {
	public final int mode;


	public EmptyCallback(int i) {
		this.mode = i;
	}


	@Override // app.core.ResultCallback
	public final void deliverResult(ApiError apiError) {
		switch (mode) {
			case 0:
				// Mode 0 still throws on a null error; other modes accept null.
				Intrinsics.checkNotNullParameter(apiError, "error");
				return;
			default:

		}
	}


	@Override // app.core.ResultCallback
	public final void deliverData(Object obj) {

		switch (mode) {
			case 0:
				// Both modes cast to JSONObject, so a non-null value of another type throws
				// ClassCastException, while null passes.
				JSONObject jSONObject = (JSONObject)obj;
				return;
			default:
				JSONObject jSONObject2 = (JSONObject)obj;
				return;
		}
	}
}
