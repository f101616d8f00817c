package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import app.adapters.OptionsAdapter;
import app.base.BaseFragment;
import app.ui2.NotificationTagToggleListener;
import pl.elnobex.mkonferencja.MKApp;

/**
 * The notification tags (menu type 9), each with a switch that subscribes its push topics or drops
 * them (NotificationTagToggleListener), as on PushConfigActivity.
 */
public final class TagsFragment extends BaseFragment<Object> {
    public ListView listView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        listView = new ListView(requireContext());
        return listView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList items = new ArrayList(MKApp.instance.getAgendaDatabase().getPushSettings());
        listView.setAdapter(new OptionsAdapter(requireActivity(), items, new NotificationTagToggleListener()));
    }
}
