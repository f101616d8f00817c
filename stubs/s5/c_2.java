// com.google.android.gms.tasks.OnCompleteListener: implemented by the project's DataCallback
package s5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2 extends OnCompleteListener<Object> {
    void o(Task task);

    @Override
    default void onComplete(Task<Object> task) {
        o(task);
    }
}
