package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.base.BaseFragment;
import pl.elnobex.mkonferencja.activities.BannerActivity;
import server.Server;

/** Starts the conference server stand-in on a free port and points the app at it. */
public abstract class AppTestBase {
    protected Server server;
    /** The running stand-in, which changes its data only while it holds its own lock. */
    private static Object serverLock = AppTestBase.class;
    /** How many waits run within one another's conditions. */
    private static int waits;

    @Before
    public void startServer() throws Exception {
        // Android's runtime has a default handler for uncaught exceptions, which Crashlytics hands
        // on to (without one it exits the process): here one that prints them.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // Material's snackbar queue is one per process: a snackbar an earlier test left current there (its timeout went
        // with that test's looper) could hold back the snackbars of this one, such as a refused login's.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        server = new Server(Path.of("stubs/server/example-data.json"));
        int port = server.start(0);
        serverLock = server;
        System.setProperty("mkonferencja.server", "http://127.0.0.1:" + port);
        Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA");
    }

    @After
    public void stopServer() throws InterruptedException {
        // The answers still under way (a few seconds at most) are let in and handled here, so none
        // lands in the next test; an outage a failed test left ends, or the app's retries would go on.
        server.outage = 0;
        long end = System.currentTimeMillis() + 5000;
        while (MKApp.instance.httpClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // A process holds one application: this test's app stops watching the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(MKApp.instance.lifecycleObserver);
        System.clearProperty("mkonferencja.server");
        server.stop();
    }

    /** The stand-in's stored user with the given e-mail, or null. */
    protected org.json.JSONObject user(String email) {
        org.json.JSONArray users = server.data().optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (email.equals(users.optJSONObject(i).optString("email"))) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    /** A callback that keeps what reached it, an error or the data, in got[0]. */
    protected static app.core.ResultCallback into(Object[] got) {
        return new app.core.ResultCallback() {
            @Override
            public void deliverResult(app.network.ApiError apiError) {
                got[0] = apiError;
            }

            @Override
            public void deliverData(Object obj) {
                got[0] = obj;
            }
        };
    }

    /** The first view under the given one (itself included) that the test accepts. */
    protected static View findView(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findView(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and lets the app's network threads work) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        waits++;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                // A condition may read the stand-in's data: under its lock it never meets it half changed.
                synchronized (serverLock) {
                    if (condition.getAsBoolean()) {
                        return;
                    }
                }
                // A wait within another's condition lets go of the lock that one holds meanwhile.
                if (waits > 1) {
                    synchronized (serverLock) {
                        serverLock.wait(20);
                    }
                } else {
                    Thread.sleep(20);
                }
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            waits--;
        }
        fail("timed out waiting for " + what);
    }

    /** Taps the text where it is shown, as a finger does (see tap). */
    protected static void clickText(Activity in, String text) {
        clickText(in.getWindow().getDecorView(), text);
    }

    /** As above, in a given window (a dialog's, say). */
    protected static void clickText(View root, String text) {
        View[] found = new View[1];
        BooleanSupplier shown = () -> {
            found[0] = findText(root, text, true);
            if (found[0] == null) {
                scrollLists(root);
            }
            return found[0] != null;
        };
        waitFor("\"" + text + "\"", shown);
        // A list that refills meanwhile may show another item in that row: the text is looked up again once all is in.
        settle(found[0]);
        waitFor("\"" + text + "\"", shown);
        tap(found[0]);
    }

    /**
     * Taps the view as a finger does: once it is shown, brought on screen as a user scrolls, by a touch at its centre on
     * its window. Fails if the centre is off the window or the touch goes to another view than the view (or, if it takes
     * no touches itself, its clickable ancestor or list) - one that covers it.
     */
    protected static void tap(View view) {
        waitFor("a shown " + name(view), view::isShown);
        settle(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2], its = new int[2];
        for (View in = view; in.getParent() instanceof View; ) { // and to the middle of each list or scroll view it is in
            in = (View) in.getParent();
            if (in.canScrollVertically(1) || in.canScrollVertically(-1)) {
                view.getLocationInWindow(at);
                in.getLocationInWindow(its);
                int by = at[1] + view.getHeight() / 2 - its[1] - in.getHeight() / 2;
                if (in instanceof AbsListView) {
                    ((AbsListView) in).scrollListBy(by);
                } else {
                    in.scrollBy(0, by);
                }
            }
        }
        ShadowLooper.idleMainLooper();
        for (View in = view; in.getParent() instanceof View; ) { // a list refilled meanwhile is laid out, as the next frame does
            in = (View) in.getParent();
            if (in instanceof RecyclerView && (in.isLayoutRequested() || ((RecyclerView) in).hasPendingAdapterUpdates())) {
                in.measure(View.MeasureSpec.makeMeasureSpec(in.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(in.getHeight(), View.MeasureSpec.EXACTLY));
                in.layout(in.getLeft(), in.getTop(), in.getRight(), in.getBottom());
            }
        }
        View expected = view;
        while (!expected.isClickable() && !(expected instanceof AdapterView) && !(expected instanceof AbsSeekBar) && expected.getParent() instanceof View) {
            expected = (View) expected.getParent();
        }
        View root = view.getRootView();
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + "'s centre " + x + "," + y + " is off its window", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View over = windowOver(view, x, y), text = over == null ? null : findView(over, v -> v instanceof TextView && v.isShown());
        if (over != null) {
            fail("the tap on " + name(view) + " went to a window over its own: " + name(over) + (text == null ? "" : " showing " + name(text)));
        }
        long now = SystemClock.uptimeMillis();
        View[] got = new View[1];
        // A snackbar over the view is waited out, as a user does; anything else that takes the touch fails the test.
        waitFor("the snackbar over " + name(view) + " to go", () -> {
            assertTrue("nothing took the touch on " + name(view), root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)));
            got[0] = touched(root);
            if (got[0] instanceof Snackbar.SnackbarLayout) {
                root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
                return false;
            }
            return true;
        });
        assertSame("the tap on " + name(view) + " went to " + name(got[0]), expected, got[0]);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 20 && (i == 0 || expected.isPressed()); i++) { // till the press lets go (a list clicks its row then)
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The window shown over the view's by the same screen that takes a touch at x,y on the view's window, or null: a modal one
     * (a dialog) takes any touch, another (a popup) one within its bounds. The screen's own window lies under all its others,
     * which lie over one another in the order they came.
     */
    private static View windowOver(View view, float x, float y) {
        java.util.List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View root = view.getRootView();
        boolean base = ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        int[] at = new int[2], its = new int[2];
        root.getLocationOnScreen(at);
        for (int i = 0; i < windows.size(); i++) {
            View over = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) over.getLayoutParams();
            over.getLocationOnScreen(its);
            boolean modal = (params.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            if ((base ? over != root : i > windows.indexOf(root)) && over.isShown() && screen(over.getContext()) == screen(view.getContext())
                    && params.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && (modal || new Rect(its[0], its[1], its[0] + over.getWidth(), its[1] + over.getHeight()).contains(at[0] + (int) x, at[1] + (int) y))) {
                return over;
            }
        }
        return null;
    }

    /** The context's activity (or the context, if none). */
    private static Context screen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Presses the back key on the view's window (the screen's or a dialog's), as a user does. */
    protected static void pressBack(View window) {
        window.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Waits, as a user waits for the view's screen to settle, for answers under way and lists being loaded, for up to 3 s. */
    private static void settle(View view) {
        Context screen = view.getContext();
        while (screen instanceof ContextWrapper && !(screen instanceof FragmentActivity)) {
            screen = ((ContextWrapper) screen).getBaseContext();
        }
        FragmentManager fragments = screen instanceof FragmentActivity ? ((FragmentActivity) screen).getSupportFragmentManager() : null;
        // Checked before a looper run (which then delivers what a finished answer posted) and after it (as a run can start
        // another reload).
        for (long end = System.currentTimeMillis() + 3000; ; ) {
            boolean settled = settled(fragments);
            ShadowLooper.idleMainLooper();
            if (settled && settled(fragments) || System.currentTimeMillis() >= end) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types the text into the field as a user does: a tap on the field (see tap), then the text key by key (a field may refuse a paste). */
    protected static void type(View field, String text) {
        tap(field);
        Editable typed = ((EditText) field).getText();
        typed.clear();
        for (char key : text.toCharArray()) {
            typed.append(key);
        }
    }

    /** The view a touch under way went to: down the window's chain of touch targets. */
    private static View touched(View view) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object target; view instanceof ViewGroup && (target = first.get(view)) != null; ) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view's id name and text, for messages. */
    static String name(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // no id, or one made at run time
        }
        return view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** Scrolls each shown list on by half its height, as a user looks further down. */
    protected static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof AbsListView && view.isShown()) {
            ((AbsListView) view).scrollListBy(view.getHeight() / 2);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The text view showing the given text (only one on screen - not on a page or drawer aside -, if shown is set). */
    protected static View findText(View view, String text, boolean shown) {
        if (view instanceof TextView && (!shown || view.isShown() && !besideWindow(view)) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view lies left or right of its window, as a page swiped aside does. */
    private static boolean besideWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() <= 0 || at[0] >= view.getRootView().getWidth();
    }

    /** Whether no answer is under way and no fragment shown by the manager is loading its content. */
    private static boolean settled(FragmentManager fragments) {
        return MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0 && (fragments == null || !loading(fragments));
    }

    /** Whether a fragment shown by the manager (or inside one) is still loading its content. */
    private static boolean loading(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).job != null && ((BaseFragment) fragment).job.isActive()
                    || fragment.isAdded() && loading(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }

    /** Taps the toolbar's menu item as a finger does: its button on the bar, or its row in the bar's overflow menu. */
    protected static void tapMenuItem(Activity in, int item) {
        View[] found = new View[1];
        waitFor("the toolbar's " + in.getResources().getResourceEntryName(item), () -> (found[0] = findView(in.getWindow().getDecorView(),
                view -> view.isShown() && (view.getId() == item || view.getClass().getSimpleName().equals("OverflowMenuButton")))) != null);
        boolean inOverflow = found[0].getId() != item;
        tap(found[0]);
        if (inOverflow) {
            waitFor("the menu's row", () -> {
                PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (menu == null || !menu.isShowing()) {
                    return false;
                }
                found[0] = findView(menu.getContentView(), view -> view instanceof ListMenuItemView
                        && ((ListMenuItemView) view).getItemData().getItemId() == item && view.isShown());
                if (found[0] == null) {
                    scrollLists(menu.getContentView());
                }
                return found[0] != null;
            });
            tap(found[0]);
        }
    }

    /** Taps the list row that shows the given text, as a user does. */
    protected static void tapListRow(Activity in, String text) {
        clickText(in, text);
    }

    /** The next screen of the given class the activity started (a banner the app shows now and then passed over). */
    protected static Intent nextStarted(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            found[0] = Shadows.shadowOf(from).getNextStartedActivity();
            return found[0] != null && screen.getName().equals(found[0].getComponent().getClassName());
        });
        return found[0];
    }

    /** The next activity the given one started, waited for (a banner the app shows now and then passed over). */
    protected static Intent nextStarted(Activity from) {
        Intent[] found = new Intent[1];
        waitFor("an activity to start from " + from.getClass().getSimpleName(), () -> {
            found[0] = Shadows.shadowOf(from).getNextStartedActivity();
            return found[0] != null && (found[0].getComponent() == null
                    || !BannerActivity.class.getName().equals(found[0].getComponent().getClassName()));
        });
        return found[0];
    }
}
