/*
 * Routes taps on list rows to detail screens for one of two fragments: kind 0 serves an
 * ActivitiesFragment, and every other kind serves a ProductListFragment. When hasHeader is set,
 * position 0 is a header that does nothing, and every other position is shifted down by one before
 * the fragment's lists are indexed. The fragment's selectedPosition decides the level. Below zero,
 * a tap opens ActivitiesActivity for a category (for activities, only while filterEnabled is off).
 * Otherwise the tap opens the item's detail screen and may first log it with the app tracker. Each
 * screen is started only while the fragment has a host activity, and uses the fade-enter and
 * close-exit transition.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.model.Activity2;
import app.model.ActivityCategory;
import app.base.BaseFragment;
import app.shop.Product;
import app.shop.ProductCategory;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ActivitiesActivity;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

/**
 * The kind must match the owner's type. The owner is cast to ActivitiesFragment for 0 and to
 * ProductListFragment otherwise, so a mismatch throws ClassCastException on the first tap.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final boolean hasHeader;
    public final BaseFragment owner;

    public ListItemClickListener(boolean hasHeader, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.hasHeader = hasHeader;
        this.owner = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int i, long id) {
        switch (this.kind) {
            case 0: {
                ActivitiesFragment activitiesFragment = (ActivitiesFragment) this.owner;
                u9.h.e(view, "<unused var>");
                boolean header = this.hasHeader;
                // A header tap (hasHeader set and position 0) falls through to return with no
                // effect.
                if (!header || i != 0) {
                    // This is the category level: nothing is selected and filtering is off.
                    // Otherwise the tap is treated as an activity row.
                    if (activitiesFragment.selectedPosition < 0 && !activitiesFragment.filterEnabled) {
                        ArrayList arrayList = activitiesFragment.pendingItems;
                        u9.h.b(arrayList);
                        // pendingItems is indexed directly with the shifted position, so it must
                        // line up with the rows. Example: with a header, row 3 reads index 2. An
                        // index out of range throws IndexOutOfBoundsException.
                        Object obj = arrayList.get(i - (header ? 1 : 0));
                        u9.h.d(obj, "get(...)");
                        ActivityCategory activityCategory = (ActivityCategory) obj;
                        if (activitiesFragment.getActivity() != null) {
                            FragmentActivity activity = activitiesFragment.getActivity();
                            u9.h.b(activity);
                            Intent intent = new Intent(activity, (Class<?>) ActivitiesActivity.class);
                            intent.putExtra("title", activityCategory.name);
                            intent.putExtra("categoryId", activityCategory.id);
                            activitiesFragment.startActivity(intent, null);
                            Activity hostActivity = activitiesFragment.getActivity();
                            if (hostActivity != null) {
                                // The transition override follows startActivity so that it applies
                                // to that launch.
                                hostActivity.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_close_exit);
                            }
                        }
                    } else {
                        // Unlike the category branch, the row comes from the AdapterView with the
                        // unshifted position. A row that is not an Activity2 gives null.
                        Object itemAtPosition = parent != null ? parent.getItemAtPosition(i) : null;
                        Activity2 selected = itemAtPosition instanceof Activity2 ? (Activity2) itemAtPosition : null;
                        if (selected != null) {
                            MKApp.Companion.getClass();
                            MKApp app = MKApp.instance;
                            u9.h.b(app);
                            // The activity's id is logged only when the row was an Activity2.
                            app.getTracker().track(21, 3, 2, selected.id);
                        }
                        if (activitiesFragment.getActivity() != null) {
                            FragmentActivity activity = activitiesFragment.getActivity();
                            u9.h.b(activity);
                            Intent intent = new Intent(activity, (Class<?>) ActivityDetailActivity.class);
                            // The detail screen still opens when selected is null, in which case
                            // the "activity" extra is null.
                            intent.putExtra("activity", selected);
                            activitiesFragment.startActivity(intent, null);
                            Activity hostActivity = activitiesFragment.getActivity();
                            if (hostActivity != null) {
                                hostActivity.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_close_exit);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ProductListFragment productListFragment = (ProductListFragment) this.owner;
                u9.h.e(view, "<unused var>");
                boolean header = this.hasHeader;
                if (!header || i != 0) {
                    // The product side has no filter flag, so selectedPosition alone picks the
                    // category or product level.
                    if (productListFragment.selectedPosition < 0) {
                        ArrayList categories = productListFragment.visibleItems;
                        if (categories != null) {
                            // A null visibleItems list skips the tap, and a null lookup result
                            // also skips it.
                            ProductCategory productCategory = (ProductCategory) g9.m_2.Z(i - (header ? 1 : 0), categories);
                            if (productCategory != null && productListFragment.getActivity() != null) {
                                FragmentActivity activity = productListFragment.getActivity();
                                u9.h.b(activity);
                                Intent intent = new Intent(activity, (Class<?>) ActivitiesActivity.class);
                                intent.putExtra("title", productCategory.name);
                                intent.putExtra("categoryId", productCategory.id);
                                // This is the same ActivitiesActivity as the activity categories
                                // open, but it also gets the extra type set to 1, which the
                                // activities branch never sends.
                                intent.putExtra("type", 1);
                                productListFragment.startActivity(intent, null);
                                Activity hostActivity = productListFragment.getActivity();
                                if (hostActivity != null) {
                                    hostActivity.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_close_exit);
                                }
                            }
                        }
                    } else {
                        // Products are indexed with the same header shift. A null list or a null
                        // product skips both the tracking and the detail screen.
                        ArrayList products = productListFragment.products;
                        if (products != null) {
                            Product product = (Product) g9.m_2.Z(i - (header ? 1 : 0), products);
                            if (product != null) {
                                MKApp.Companion.getClass();
                                MKApp app = MKApp.instance;
                                u9.h.b(app);
                                // The product is tracked before the host check, so a tap is logged
                                // even when no screen opens.
                                app.getTracker().track(22, 3, 2, product.id);
                                if (productListFragment.getActivity() != null) {
                                    FragmentActivity activity = productListFragment.getActivity();
                                    u9.h.b(activity);
                                    Intent intent = new Intent(activity, (Class<?>) ProductDetailActivity.class);
                                    intent.putExtra("product", product);
                                    productListFragment.startActivity(intent, null);
                                    Activity hostActivity = productListFragment.getActivity();
                                    if (hostActivity != null) {
                                        hostActivity.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_close_exit);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
