/*
 * Shows a tab bar over a ViewPager2 with one page for each partner module the session enables.
 * onCreateView inflates the layout and stores a binding in viewRef. onViewCreated tints the
 * progress indicator and tab bar from the app config. If any of modules 118, 121 or 122 is on, it
 * shows the progress indicator and starts a ranking request with a callback object. Otherwise it
 * calls populateTabs at once. populateTabs builds the tab list and links the tabs to the pager.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.callback.FragmentPartnerTabsBinding;
import app.ui2.CheckedChangeListener;
import app.ui2.PagerAdapter;
import app.ui2.RequestCallback;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;
import qc.TabItem;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerTabsFragment extends BaseFragment<FragmentPartnerTabsBinding> {
    /**
     * An instance of an empty class; it carries no state.
     */
    public static final PartnersCompanion Companion = new PartnersCompanion();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, since the fragment framework attaches the returned root.
        View inflate = layoutInflater.inflate(2131558565, viewGroup, false);
        // i tracks the id being looked up, so a missing view is named in the exception below.
        int i = 2131362204;
        // This view is only checked for presence; it is not kept in the binding.
        View s = com.bumptech.glide.c_2.s(inflate, 2131362204);
        if (s != null) {
            i = 2131362707;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) com.bumptech.glide.c_2.s(inflate, 2131362707);
            if (circularProgressIndicator != null) {
                i = 2131362877;
                TabLayout tabLayout = (TabLayout) com.bumptech.glide.c_2.s(inflate, 2131362877);
                if (tabLayout != null) {
                    i = 2131363182;
                    ViewPager2 viewPager2 = (ViewPager2) com.bumptech.glide.c_2.s(inflate, 2131363182);
                    if (viewPager2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The binding lives in viewRef; later methods read views through it and
                        // skip or throw when it is null.
                        this.viewRef = new FragmentPartnerTabsBinding(constraintLayout, circularProgressIndicator, tabLayout, viewPager2);
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached when any required view is missing; i still holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int resolveTextColor;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentPartnerTabsBinding fragmentPartnerTabsBinding = (FragmentPartnerTabsBinding) this.viewRef;
        if (fragmentPartnerTabsBinding != null) {
            CircularProgressIndicator cVar = fragmentPartnerTabsBinding.progressIndicator;
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            Intrinsics.checkNotNull(mKApp);
            AppConfig j = mKApp.getAppConfig();
            if (j != null) {
                // The indicator uses the accent color, with a color resource as fallback when no
                // config exists.
                resolveTextColor = j.colorAccent;
            } else {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                resolveTextColor = context.getColor(2131099684);
            }
            cVar.setIndicatorColor(resolveTextColor);
        }
        FragmentPartnerTabsBinding fragmentPartnerTabsBinding2 = (FragmentPartnerTabsBinding) this.viewRef;
        // Zero unless the binding exists, then the primary color or its fallback.
        int i = 0;
        if (fragmentPartnerTabsBinding2 != null) {
            View tabBar = fragmentPartnerTabsBinding2.tabLayout;
            MKApp.Companion.getClass();
            MKApp mKApp2 = MKApp.instance;
            Intrinsics.checkNotNull(mKApp2);
            AppConfig j2 = mKApp2.getAppConfig();
            if (j2 != null) {
                i = j2.colorPrimary;
            } else {
                Context context2 = MKApp.instance;
                Intrinsics.checkNotNull(context2);
                i = context2.getColor(2131100483);
            }
            tabBar.setBackgroundColor(i);
        }
        AppConfig session = getSession();
        AppConfig session2;
        AppConfig session3;
        // A ranking request is made only when one of these three modules is enabled; the other two
        // tab modules alone never trigger it.
        if ((session != null && session.isModuleEnabled(118)) || ((session2 = getSession()) != null && session2.isModuleEnabled(121)) || ((session3 = getSession()) != null && session3.isModuleEnabled(122))) {
            FragmentPartnerTabsBinding fragmentPartnerTabsBinding3 = (FragmentPartnerTabsBinding) this.viewRef;
            if (fragmentPartnerTabsBinding3 != null) {
                // 0 is View.VISIBLE.
                fragmentPartnerTabsBinding3.progressIndicator.setVisibility(0);
            }
            // The request's subscription is kept in firstSubscription; this path returns without
            // calling populateTabs here.
            this.firstSubscription = getSettings().fetchParticipantRanking(new RequestCallback(26, this));
            return;
        }
        populateTabs();
    }

    /**
     * Tabs are added in a fixed order, each with a fixed id for its module: 118 gives 0, 121 gives
     * 1, 122 gives 2, 119 gives 3 and 120 gives 4. Ids stay fixed when modules are off; with only
     * 121 and 120 enabled, the list holds ids 1 and 4. With no module enabled, the list is empty.
     */
    public final void populateTabs() {
        ArrayList arrayList = new ArrayList();
        AppConfig session = getSession();
        if (session != null && session.isModuleEnabled(118)) {
            String string = getString(2131952102);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            arrayList.add(new TabItem(0L, string));
        }
        AppConfig session2 = getSession();
        if (session2 != null && session2.isModuleEnabled(121)) {
            String string2 = getString(2131952475);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            arrayList.add(new TabItem(1L, string2));
        }
        AppConfig session3 = getSession();
        if (session3 != null && session3.isModuleEnabled(122)) {
            String string3 = getString(2131952478);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            arrayList.add(new TabItem(2L, string3));
        }
        AppConfig session4 = getSession();
        if (session4 != null && session4.isModuleEnabled(119)) {
            String string4 = getString(2131952476);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            arrayList.add(new TabItem(3L, string4));
        }
        AppConfig session5 = getSession();
        if (session5 != null && session5.isModuleEnabled(120)) {
            String string5 = getString(2131952477);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
            arrayList.add(new TabItem(4L, string5));
        }
        FragmentPartnerTabsBinding fragmentPartnerTabsBinding = (FragmentPartnerTabsBinding) this.viewRef;
        if (fragmentPartnerTabsBinding != null) {
            // Keeps one page on each side of the current page alive.
            fragmentPartnerTabsBinding.viewPager.setOffscreenPageLimit(1);
        }
        FragmentPartnerTabsBinding fragmentPartnerTabsBinding2 = (FragmentPartnerTabsBinding) this.viewRef;
        if (fragmentPartnerTabsBinding2 != null) {
            // The adapter gets the same list the mediator gets below, so pages and tab labels line
            // up by position.
            fragmentPartnerTabsBinding2.viewPager.setAdapter(new PagerAdapter(arrayList, this));
        }
        Object obj = this.viewRef;
        // Unlike the steps above, a null binding throws here, so populateTabs must run while the
        // view exists.
        Intrinsics.checkNotNull(obj);
        Object obj2 = this.viewRef;
        Intrinsics.checkNotNull(obj2);
        // attach() links the tab layout and the pager; without it, the tabs and the pages would
        // not follow each other.
        new com.google.android.material.tabs.TabLayoutMediator(((FragmentPartnerTabsBinding) obj).tabLayout, ((FragmentPartnerTabsBinding) obj2).viewPager, new CheckedChangeListener(22, arrayList)).attach();
    }
}
