/*
 * Shows a JSON array as sections in a RecyclerView, tinted with the brand color. onCreateView only
 * inflates the layout. onViewCreated finds the RecyclerView by id, builds a SectionAdapter from
 * jsonItems and attaches it, so jsonItems has to be set before the view is created.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import app.adapters.SectionAdapter;
import app.base.BaseFragment;
import app.sync.AppConfig;
import app.dispatch2.ActionHandler;
import theme.ThemeColors;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class RecyclerListFragment extends BaseFragment<String> {
    public static final RecyclerListCompanion Companion = new RecyclerListCompanion();

    /**
     * Read once in onViewCreated; assigning a new array afterwards does not reach the adapter
     * already built.
     */
    public JSONArray jsonItems;

    public String title;

    public int selectedCount;

    public int pageIndex;

    public int pageSize;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate;
        u9.h.e(layoutInflater, "inflater");
        viewInflate = layoutInflater.inflate(R.layout.cross_promotion_page, viewGroup, false);
        return viewInflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView;
        int iColor;
        u9.h.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        JSONArray jSONArray = this.jsonItems;
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // Uses the config's brand color when a config is loaded, else the colorPrimary resource.
        AppConfig branding = mKApp.getConfig();
        if (branding != null) {
            iColor = branding.colorPrimary;
        } else {
            Context context = MKApp.instance;
            u9.h.b(context);
            iColor = context.getColor(R.color.colorPrimary);
        }
        ActionHandler actionHandler = new ActionHandler(26, this);
        SectionAdapter sectionAdapter = new SectionAdapter(jSONArray, iColor, actionHandler);
        // The view is found by id on the inflated layout rather than through a binding, so viewRef
        // plays no part here.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        u9.h.b(recyclerView);
        ThemeColors.apply(recyclerView);
        recyclerView.setAdapter(sectionAdapter);
    }
}
