/*
 * Hosts one list screen chosen from the launching intent: a "type" extra of 0 builds an
 * ActivitiesFragment, and any other value builds a ProductListFragment. Either fragment gets the
 * "categoryId" extra as its selected position. The fragment is kept in currentFragment so that
 * onResume can ask it to reload, but only from the second resume on, which the wasResumed flag
 * tracks. Both finish and the up button close the screen with a custom transition.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;
import app.base.BaseFragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.c_2;

import app.screens.ActivitiesFragment;
import app.screens.ProductListFragment;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class ActivitiesActivity extends BaseActivity {
    /**
     * Set once in onCreate and never replaced, so onResume's type checks always see the fragment
     * that was first shown.
     */
    public BaseFragment currentFragment;
    /**
     * Stays false through the first onResume, which runs right after onCreate, so a fragment that
     * was just created is not refreshed straight away.
     */
    public boolean wasResumed;

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so this transition pair replaces the default closing
        // animation.
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BaseFragment fragment;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558451, null, false);
        // The layout must contain this child; if the lookup gives null, the method throws a
        // NullPointerException naming the resource, before any content is set.
        if ((FrameLayout) c_2.s(view, 2131362088) == null) {
            String resourceName = view.getResources().getResourceName(2131362088);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast needs the layout root to be a RelativeLayout; any other root fails here with a
        // ClassCastException.
        setContentView((RelativeLayout) view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        setTitle(getIntent().getStringExtra("title"));
        // Missing extras default to 0, so an intent without "type" gets the activities fragment at
        // position 0.
        int selectedPosition = getIntent().getIntExtra("categoryId", 0);
        int activityType = getIntent().getIntExtra("type", 0);
        if (activityType == 0) {
            ActivitiesFragment activitiesFragment = new ActivitiesFragment();
            activitiesFragment.selectedPosition = selectedPosition;
            // Both branches clear the reload flag, the pending message and the photo id, so the
            // new fragment starts with no queued work.
            activitiesFragment.reloadOnResume = false;
            activitiesFragment.pendingMessage = null;
            activitiesFragment.photoId = null;
            fragment = activitiesFragment;
        } else {
            ProductListFragment productListFragment = new ProductListFragment();
            productListFragment.selectedPosition = selectedPosition;
            productListFragment.shouldReload = false;
            productListFragment.pendingMessage = null;
            productListFragment.photoId = null;
            fragment = productListFragment;
        }
        currentFragment = fragment;
        showFragment(currentFragment, false, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up button was enabled above, so this id closes the screen through finish and its
        // transition; every other item goes to the base class.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For example, on first open wasResumed is false, so only the flag is set. When the user
        // leaves and comes back, this branch runs and calls refreshData or refreshProducts.
        if (this.wasResumed) {
            BaseFragment baseFragment = this.currentFragment;
            ActivitiesFragment activitiesFragment = null;
            ProductListFragment productListFragment = null;
            if (baseFragment instanceof ActivitiesFragment) {
                if (baseFragment != null) {
                    activitiesFragment = (ActivitiesFragment) baseFragment;
                }
                if (activitiesFragment != null) {
                    activitiesFragment.refreshData();
                }
            } else {
                // If currentFragment is neither type, both locals stay null and nothing is
                // refreshed.
                if (baseFragment instanceof ProductListFragment) {
                    productListFragment = (ProductListFragment) baseFragment;
                }
                if (productListFragment != null) {
                    productListFragment.refreshProducts();
                }
            }
        }
        this.wasResumed = true;
    }
}
