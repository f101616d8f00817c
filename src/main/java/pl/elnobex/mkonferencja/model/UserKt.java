package pl.elnobex.mkonferencja.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "user" object of the stored user configuration (UserResponse). Changes are made in that
 * object itself, so saving the UserResponse keeps them.
 */
public final class UserKt {
    public final JSONObject json;

    public UserKt(JSONObject json) {
        this.json = json;
    }

    /** The user's meeting time slots (slot starts, in seconds), or null when none are stored. */
    public List<Integer> getSlots() {
        JSONArray array = json.optJSONArray("slots");
        if (array == null) {
            return null;
        }
        ArrayList<Integer> slots = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            slots.add(array.optInt(i));
        }
        return slots;
    }

    public void setSlots(List<Integer> slots) {
        try {
            json.put("slots", slots == null ? null : new JSONArray(slots));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
