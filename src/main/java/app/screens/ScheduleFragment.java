/*
 * Shows schedule items in a vertical RecyclerView. onCreateView inflates the layout and wraps its
 * root and RecyclerView in a ScheduleBinding. onViewCreated then sets up the list's layout
 * manager, divider and a new MultiTypeAdapter, and ends by calling refreshJob. launchJob supplies
 * the work itself: it hands an ItemsReloadCoroutine2 bound to this fragment to G9.B_2.w. Loaders
 * such as WeatherRangeLoader fill the items field.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.base.BaseFragment;
import app.callback.ScheduleBinding;
import app.ui3.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ScheduleFragment extends BaseFragment<ScheduleBinding> {
    public final static ScheduleCompanion Companion = new ScheduleCompanion();
    public int scrollPosition;
    /**
     * WeatherRangeLoader replaces this list with the Weather rows it reads.
     */
    public ArrayList items;
    public MultiTypeAdapter adapter;
    // This screen keeps its view binding here.
    public Object binding;

    @Override
    public final Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new ItemsReloadCoroutine2(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558578, container, false);
        // The RecyclerView is required. If the lookup returns null, the code throws a
        // NullPointerException that names the missing resource.
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(view, 2131362543);

        if (recyclerView == null) {
            String resourcesEntryName = view.getResources().getResourceName(2131362543);
            throw new NullPointerException("Missing required view with ID: ".concat(resourcesEntryName));
        }
        FrameLayout layout;
        // The layout root is assumed to be a FrameLayout; any other root type makes this cast
        // throw ClassCastException.
        binding = new ScheduleBinding(layout = (FrameLayout) view, recyclerView);
        return layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ScheduleBinding viewBinding = (ScheduleBinding) this.binding;
        if (viewBinding != null) {
            viewBinding.recyclerView.setHasFixedSize(false);
        }

        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal
        // top-to-bottom order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        ScheduleBinding viewBinding2 = (ScheduleBinding) this.binding;
        if (viewBinding2 != null) {
            viewBinding2.recyclerView.setLayoutManager(layoutManager);
        }

        ScheduleBinding viewBinding3 = (ScheduleBinding) this.binding;
        if (viewBinding3 != null) {
            RecyclerView recyclerView = viewBinding3.recyclerView;
            FragmentActivity fragmentActivity = this.getActivity();
            recyclerView.addItemDecoration(new DividerDecoration(fragmentActivity));
        }

        // A new adapter is made each time the view is created, and the field is pointed at it, so
        // the field always refers to the adapter attached to the current view.
        MultiTypeAdapter adapter = this.adapter = new MultiTypeAdapter();
        ScheduleBinding viewBinding4 = (ScheduleBinding) this.binding;
        if (viewBinding4 != null) {
            viewBinding4.recyclerView.setAdapter(adapter);
        }

        // Called last, after the adapter is attached, so reloaded items have a list to appear in.
        this.refreshJob();
    }

}
