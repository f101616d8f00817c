package pl.elnobex.mkonferencja.activities;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import app.base.BaseActivity;
import app.model.Venue;
import app.screens.ParticipantsFragment;
import pl.elnobex.mkonferencja.R;

/**
 * Lets the user pick a participant from the participants list. With the "filtered" extra the pick
 * goes back under "participant" with RESULT_OK, unless its id is among the unavailable "ids" (JSON
 * text). Without it, a chat with the picked participant opens and the screen closes with
 * RESULT_OK.
 */
public final class ParticipantsActivity extends BaseActivity {
    public boolean filtered;
    public JSONArray unavailableIds;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        filtered = getIntent().getBooleanExtra("filtered", false);
        try {
            String ids = getIntent().getStringExtra("ids");
            unavailableIds = ids != null ? new JSONArray(ids) : new JSONArray();
        } catch (JSONException e) {
            unavailableIds = new JSONArray();
        }
        ParticipantsFragment fragment = (ParticipantsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new ParticipantsFragment();
        }
        // Picking is all this screen is for, so the list offers no tag filter.
        fragment.filterMode = 1;
        fragment.itemClickListener = (parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Venue) {
                pick((Venue) item);
            }
        };
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public final void pick(Venue participant) {
        if (filtered) {
            for (int i = 0; i < unavailableIds.length(); i++) {
                if (unavailableIds.optInt(i) == participant.recordId) {
                    showMessage(getString(R.string.participant_unavailable));
                    return;
                }
            }
            setResult(RESULT_OK, new Intent().putExtra("participant", participant));
        } else {
            Intent chat = new Intent(this, ChatActivity.class);
            chat.putExtra("receiverId", participant.recordId);
            chat.putExtra("name", participant.getName());
            startActivity(chat);
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
