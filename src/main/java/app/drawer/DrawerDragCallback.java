/*
 * Drag callback for a DrawerLayout, tied to one side through gravity, that keeps drag motion
 * horizontal, captures drawer views on edge touch or direct touch, and turns each new position
 * into a slide offset. On release it settles the view open or closed from fling velocity and
 * offset. When dragging goes idle at an offset of exactly 0 or 1, it flips the view's open bit and
 * notifies the layout's toggle listeners. On opening it may also refresh user data, rebuild the
 * menu and show a first-time tooltip. dragHelper is never set here and must be assigned before the
 * edge, state and release callbacks run, since they dereference it.
 */
package app.drawer;

import app.ui2.RequestCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.J_2;

import app.screens.DrawerToggleListener;
import app.screens.DrawerSyncTask;

import app.callback.NavigationDrawerBinding;

import app.core.UserApi;

import app.sync.AppConfig;
import app.sync.ConferenceSync;

import app.util.AppHelpers;

import tooltip.ContentInfoHolder;

import dragging.DragHelper;

import tasks.TaskRunnable;

import theme.ThemeColors;

import tooltip.TooltipPosition;
import tooltip.TooltipSettings;
import tooltip.TooltipView;

import java.util.ArrayList;
import java.util.Objects;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

public final class DrawerDragCallback extends AppHelpers {
    /**
     * Public and non-final because the owner assigns it after construction; the callback and its
     * helper reference each other.
     */
    public DragHelper dragHelper;
    /**
     * Passed to a(view, gravity) in tryCaptureView and compared with 3 in onViewCaptured, so only
     * views matching it are captured by direct touch.
     */
    public final int gravity;
    public final DrawerLayout drawerLayout;
    public final TaskRunnable closeRunnable;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        // Created once so onReset reposts the same instance each time.
        this.closeRunnable = new TaskRunnable(16, this);
        this.gravity = gravity;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // In the a(view, 3) branch the left edge is clamped to [-width, 0]; with width 300, i = 50
        // gives 0 and i = -400 gives -300.
        if (drawerLayout.a(view, 3)) {
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        // Otherwise the left edge is clamped to [parentWidth - width, parentWidth]; for a parent
        // of 1080 and a view of 300 that is [780, 1080].
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Vertical dragging is locked: whatever top is proposed, the view keeps its current one.
        return view.getTop();
    }

    @Override
    public final int getViewPosition(View view) {
        // The result depends only on the static l(view); no current position is read.
        if (DrawerLayout.l(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        if (DrawerLayout.l(view)) {
            DrawerLayout drawerLayout = this.drawerLayout;
            // The pointer id i plays no part; capture also requires f(view) to be 0.
            if (drawerLayout.a(view, this.gravity) && drawerLayout.f(view) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onEdgeTouched(int i, int i2) {
        View view;
        DrawerLayout drawerLayout = this.drawerLayout;
        // Bit 1 of the edge flags picks d(3); any flag value without it picks d(5).
        if ((i & 1) == 1) {
            view = drawerLayout.d(3);
        } else {
            view = drawerLayout.d(5);
        }
        // A null lookup or a nonzero f(view) means nothing is captured; the pointer id i2 goes to
        // the helper unchanged.
        if (view != null && drawerLayout.f(view) == 0) {
            this.dragHelper.captureChildView(view, i2);
        }
    }

    @Override
    public final void onReset() {
        TaskRunnable runnable = this.closeRunnable;
        DrawerLayout drawerLayout = this.drawerLayout;
        // Posts the constructor's runnable 160 ms later instead of running it at once.
        drawerLayout.postDelayed(runnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        ((DrawerParams) view.getLayoutParams()).peeking = false;
        View view2 = null;
        // Gravity 3 looks up d(5), any other gravity d(3), and b is called on that view when it
        // exists.
        if (this.gravity == 3) {
            view2 = drawerLayout.d(5);
        } else {
            view2 = drawerLayout.d(3);
        }
        if (view2 != null) {
            drawerLayout.b(view2);
        }
    }

    @Override
    public final void onStateChanged(int i) {
        int state;
        View view = this.dragHelper.capturedView;
        DrawerLayout drawerLayout = this.drawerLayout;
        // The combined state is 1 if either xf or Ph reports 1, else 2 if either reports 2, else
        // 0; for example, 2 and 1 gives 1.
        int leftState = drawerLayout.xf.dragState;
        int rightState = drawerLayout.Ph.dragState;
        if (leftState != 1 && rightState != 1) {
            if (leftState == 2 || rightState == 2) {
                state = 2;
            } else {
                state = 0;
            }
        } else {
            state = 1;
        }
        // Open and close bookkeeping runs only with a captured view, reported state 0 and an
        // offset of exactly 0 or 1; offsets in between change nothing here.
        if (view != null && i == 0) {
            float f = ((DrawerParams) view.getLayoutParams()).slideOffset;
            if (f == 0.0f) {
                DrawerParams params = (DrawerParams) view.getLayoutParams();
                // Bit 1 of openState makes this run once per close; a second idle at offset 0
                // finds the bit already cleared.
                if ((params.openState & 1) == 1) {
                    params.openState = 0;
                    ArrayList listeners = drawerLayout.bi;
                    if (listeners != null) {
                        // Listeners are walked from last to first, each reset to offset 0 and
                        // given description 0.
                        for (int index = listeners.size() - 1; index >= 0; index--) {
                            DrawerToggleListener listener = (DrawerToggleListener) drawerLayout.bi.get(index);
                            J_2 fragment = listener.fragment;
                            listener.setSlideOffset(0.0f);
                            listener.toolbarDelegate.setDescription(0);
                            if (fragment.isAdded()) {
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.invalidateOptionsMenu();
                                }
                            }
                        }
                    }
                    // q and p run after every listener is notified, with false here and true on
                    // the opening path.
                    drawerLayout.q(view, false);
                    drawerLayout.p(view);
                    if (drawerLayout.hasWindowFocus()) {
                        View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerParams params2 = (DrawerParams) view.getLayoutParams();
                // Mirror of the close guard: only a view whose open bit is still clear is marked
                // open and announced.
                if ((params2.openState & 1) == 0) {
                    params2.openState = 1;
                    ArrayList listeners = drawerLayout.bi;
                    if (listeners != null) {
                        for (int index = listeners.size() - 1; index >= 0; index--) {
                            DrawerToggleListener listener = (DrawerToggleListener) drawerLayout.bi.get(index);
                            NavigationDrawerFragment fragment = listener.fragment;
                            listener.setSlideOffset(1.0f);
                            listener.toolbarDelegate.setDescription(0);
                            if (fragment.isAdded()) {
                                // Any exception from building the sync or from the refresh
                                // decision is swallowed, so the menu, highlight and tooltip steps
                                // still run.
                                try {
                                    ConferenceSync sync = new ConferenceSync(fragment.getActivity());
                                    Context context = fragment.getActivity();
                                    new Handler(Looper.getMainLooper());
                                    context.getApplicationContext();
                                    Objects.requireNonNull(MKApp.instance);
                                    // refresh the user data at most once a minute
                                    if (System.currentTimeMillis() - NavigationDrawerFragment.lastRefreshTime > 60000L && UserApi.isLoggedIn()) {
                                        NavigationDrawerFragment.lastRefreshTime = System.currentTimeMillis();
                                        sync.refreshUser(UserApi.getSession(), new RequestCallback(16, fragment));
                                    } else {
                                        fragment.updateMenu();
                                    }
                                } catch (Exception ignored) {
                                }
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.invalidateOptionsMenu();
                                }
                                // A pending highlight plays the animation if the binding is
                                // present and posts a DrawerSyncTask with argument 1 after 2000
                                // ms.
                                if (fragment.highlightPending) {
                                    NavigationDrawerBinding drawerBinding = (NavigationDrawerBinding) fragment.viewRef;
                                    if (drawerBinding != null) {
                                        drawerBinding.animationView.playAnimation();
                                    }
                                    fragment.handler.postDelayed(new DrawerSyncTask(fragment, 1), 2000L);
                                }
                                Context context1 = fragment.getActivity();
                                new Handler(Looper.getMainLooper());
                                context1.getApplicationContext();
                                Objects.requireNonNull(MKApp.instance);
                                // the drawer hint is shown only on the first opening
                                AppConfig config = fragment.getConfig();
                                // The hint also needs module 11 enabled and a logged-in user; the
                                // flag is cleared only inside this check, so a user who first
                                // opens the drawer logged out still sees it later.
                                if (config != null && config.isModuleEnabled(11) && UserApi.isLoggedIn()) {
                                    AppConfig config1 = fragment.getConfig();
                                    // The stored key is "drawer_open_firstLaunch"; an unset key
                                    // counts as true.
                                    if (config1 != null && config1.prefs.getBoolean("drawer_open".concat("_firstLaunch"), true)) {
                                        AppConfig config2 = fragment.getConfig();
                                        if (config2 != null) {
                                            // Written false before the tooltip is shown, so later
                                            // openings skip this block.
                                            config2.prefs.putBoolean("drawer_open".concat("_firstLaunch"), false);
                                        }
                                        Object binding = fragment.viewRef;
                                        Objects.requireNonNull(binding);
                                        ContentInfoHolder tooltip = ThemeColors.forView(((NavigationDrawerBinding) binding).tooltipAnchor, fragment.getView());
                                        TooltipSettings settings = (TooltipSettings) tooltip.settings;
                                        String string = fragment.getString(2131952588);
                                        TextView textView = settings.textView();
                                        if (textView != null) {
                                            textView.setText(string);
                                        }
                                        int color = fragment.requireActivity().getColor(2131099695);
                                        ((TooltipView) settings.view).setColor(color);
                                        TextView textView1 = settings.textView();
                                        if (textView1 != null) {
                                            textView1.setTextColor(-1);
                                        }
                                        ((TooltipView) settings.view).setCorner$mk_dnibetonuRelease(5);
                                        ((TooltipView) settings.view).setPosition$mk_dnibetonuRelease(TooltipPosition.BOTTOM);
                                        settings.animationRes = 2130771998;
                                        tooltip.show(2000L);
                                    }
                                }
                            }
                        }
                    }
                    drawerLayout.q(view, true);
                    drawerLayout.p(view);
                    if (drawerLayout.hasWindowFocus()) {
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        // Sh is written only when the combined state changes; repeated reports of the same value
        // leave it alone.
        if (state != drawerLayout.Sh) {
            drawerLayout.Sh = state;
            ArrayList listeners = drawerLayout.bi;
            if (listeners != null) {
                for (int index = listeners.size() - 1; index >= 0; index--) {
                    drawerLayout.bi.get(index).getClass();
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        float f;
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(view, 3)) {
            // For the a(view, 3) side, offset = (left + width) / width; with width 300 and left
            // -150 that is 0.5.
            f = (float) (i + width) / width;
        } else {
            // For the other side, offset = (parentWidth - left) / width; with parent 1080, width
            // 300 and left 930 that is 0.5.
            f = (float) (drawerLayout.getWidth() - i) / width;
        }
        drawerLayout.o(view, f);
        // o gets the offset first; visibility becomes 4 only at an offset of exactly 0, and 0 at
        // any other offset.
        if (f == 0.0f) {
            i = 4;
        } else {
            i = 0;
        }
        view.setVisibility(i);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xvel, float f2) {
        int i;
        int i2;
        int[] attrs = DrawerLayout.li;
        float offset = ((DrawerParams) view.getLayoutParams()).slideOffset;
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(view, 3)) {
            // On the a(view, 3) side, a rightward fling or a still release past half open settles
            // at 0, otherwise at -width; a still release at exactly 0.5 closes.
            if (xvel > 0.0f || (xvel == 0.0f && offset > 0.5f)) {
                i2 = 0;
            } else {
                i2 = -width;
            }
        } else {
            int width2 = drawerLayout.getWidth();
            // The other side is mirrored: a leftward fling or more than half open settles at
            // parentWidth - width (780 for 1080 and 300), otherwise at parentWidth.
            if (xvel < 0.0f || (xvel == 0.0f && offset > 0.5f)) {
                i = width2 - width;
            } else {
                i = width2;
            }
            i2 = i;
        }
        // The settle keeps the current top, matching clampViewPositionVertical; invalidate follows
        // so the settling is redrawn.
        this.dragHelper.settleCapturedViewAt(i2, view.getTop());
        drawerLayout.invalidate();
    }
}
