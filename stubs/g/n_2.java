// androidx.appcompat.app.AppCompatDelegate.ThreadPerTaskExecutor (package-private in the library, so it
// stands here as the library has it): runs each task on a thread of its own
package g;

import java.util.concurrent.Executor;

public class n_2 implements Executor {
    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
