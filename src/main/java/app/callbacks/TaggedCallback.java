package app.callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.base.BaseFragment;

/**
 * Two stateless callbacks, by kind: 20 is the result of a screen a BaseFragment started, after
 * which the fragment shows its data again; 19 passes a finished task on to the listener in target.
 */
public final class TaggedCallback implements ActivityResultCallback<Object>, OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        ((BaseFragment) target).refreshJob();
    }

    @Override
    public final void onComplete(Task<Object> task) {
        ((OnCompleteListener<Object>) target).onComplete(task);
    }
}
