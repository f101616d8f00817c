package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.sync.AppConfig;
import model.AgendaFilter;

/**
 * The agenda of a user in several groups (menu type 3): lists the groups (items); a tapped group
 * opens its agenda (AgendaFragment for that filter, in the given order) in place of this list in
 * the containerId view.
 */
public final class AgendaGroupsFragment extends BaseFragment<Object> {
    public ArrayList<AgendaFilter> items;
    public int order;
    public int containerId;
    public ListView listView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        listView = new ListView(requireContext());
        return listView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList<String> names = new ArrayList<>();
        if (items != null) {
            for (AgendaFilter filter : items) {
                names.add(filter.name);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, row, position, id) -> showGroup(items.get(position)));
    }

    public final void showGroup(AgendaFilter filter) {
        AppConfig session = getSession();
        boolean favourites = session != null && session.getFlag("fav");
        getParentFragmentManager().beginTransaction()
                .replace(containerId, AgendaFragment.create(favourites, order, filter, pendingMessage, photoId))
                .addToBackStack(null)
                .commit();
    }
}
