package result;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result (whatever its contract returns) as onResult.
 */
public interface ResultListener extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
