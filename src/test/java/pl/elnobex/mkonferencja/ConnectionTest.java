package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.job.JobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 43, the connection watchdog: requests that fail show the offline overlay and schedule the probe. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends EventTestBase {
    @Test
    public void lostConnectionShowsTheOverlayAndSchedulesTheProbe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        server.stop();
        int[] failed = new int[1];
        ResultCallback counter = new ResultCallback() {
            @Override
            public void deliverResult(ApiError apiError) {
                failed[0]++;
            }

            @Override
            public void deliverData(Object obj) {
            }
        };
        // The first failure is forgiven; the second one counts as a lost connection.
        new UserApi(main).fetchUser(counter);
        new UserApi(main).fetchUser(counter);
        waitFor("the offline overlay", () -> main.getOverlayView() != null);
        JobScheduler jobs = main.getSystemService(JobScheduler.class);
        assertEquals("pl.elnobex.mkonferencja.manager.ConnectionJobService", jobs.getPendingJob(0).getService().getClassName());
    }
}
