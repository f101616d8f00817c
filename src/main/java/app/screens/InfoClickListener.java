/*
 * Opens a dialog over a FormFragment that shows the "info" string of the JSON object given at
 * construction.
 */
package app.screens;

import android.view.View;

import org.json.JSONObject;

import app.util2.DialogUtils;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final JSONObject info;
    public final FormFragment host;

    public InfoClickListener(int i, FormFragment registrationFormFragment, JSONObject jSONObject) {
        this.action = i;
        this.host = registrationFormFragment;
        this.info = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the action code does not change what is shown.
        // optString yields an empty string when "info" is absent.
        switch (this.action) {
            case 0:
                FormFragment androidFragment2 = this.host;
                DialogUtils.showDialog(androidFragment2, null, this.info.optString("info"), null, null, null, null, null, 509);
                return;
            default:
                FormFragment androidFragment22 = this.host;
                DialogUtils.showDialog(androidFragment22, null, this.info.optString("info"), null, null, null, null, null, 509);
                return;
        }
    }
}
