/*
 * Click listener for ConferenceDetailFragment whose action code picks the behaviour. Code 0
 * gathers the conference's addresses plus those of visible hotels and opens MapsActivity with
 * them. Any other value opens a contact dialog with the social email and name from the static
 * conference info.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.e_2;

import java.util.ArrayList;

import app.util2.DialogUtils;
import app.model.AddressRecord;
import app.model.Hotel;
import app.sync.AgendaDatabase;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.MapsActivity;

public final class MapOrShareClickListener implements View.OnClickListener {

    public final int action;

    public final ConferenceDetailFragment fragment;

    public MapOrShareClickListener(ConferenceDetailFragment conferenceFragment, int action) {
        this.action = action;
        this.fragment = conferenceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConferenceDetailFragment conferenceFragment = this.fragment;
                // The conference's own address list goes in first, when both the list and the
                // conference exist.
                ArrayList arrayList = new ArrayList();
                e_2 conference = conferenceFragment.conference;
                if (conference != null) {
                    ArrayList addresses = (ArrayList) conference.o;
                    if (addresses != null) {
                        arrayList.addAll(addresses);
                    }
                }
                MKApp app = MKApp.instance;
                Intrinsics.checkNotNull(app);
                for (Hotel hotel : (java.util.List<Hotel>) app.getDatabase().getHotels()) {
                    // Hotels flagged hideInLocation are skipped entirely.
                    if (!hotel.hideInLocation) {
                        AddressRecord addressRecord = hotel.address;
                        if (addressRecord != null) {
                            // The name and id are written onto the hotel's stored address record
                            // itself before it is cloned, so that record keeps the changes.
                            addressRecord.name = hotel.name;
                        }
                        // Hotel addresses get shifted ids so they stay apart from the conference addresses
                        if (addressRecord != null) {
                            // For example, hotel id 7 becomes record id 1000007.
                            addressRecord.recordId = hotel.id + 1000000;
                        }
                        try {
                            // Only a successful clone that is an AddressRecord joins the list; a
                            // null address is skipped, and a clone failure is printed and skipped.
                            Object clone = addressRecord == null ? null : addressRecord.clone();
                            if (clone instanceof AddressRecord) {
                                arrayList.add(clone);
                            }
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (conferenceFragment.getActivity() != null) {
                    FragmentActivity activity = conferenceFragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intent intent = new Intent(activity, MapsActivity.class);
                    // The addresses extra is attached only when a conference is loaded, so hotel
                    // addresses are never sent on their own.
                    if (conferenceFragment.conference != null) {
                        intent.putExtra("addresses", arrayList);
                    }
                    conferenceFragment.startActivity(intent, null);
                    FragmentActivity activity2 = conferenceFragment.getActivity();
                    if (activity2 != null) {
                        activity2.overridePendingTransition(2130772024, 2130771997);
                    }
                }
                return;
            default:
                // Each not-null check throws a NullPointerException if the static info, its social
                // email or its name is missing.
                e_2 info = AgendaDatabase.getStaticConferenceInfo();
                Intrinsics.checkNotNullExpressionValue(info, "getStaticConferenceInfo(...)");
                String socialEmail = (String) info.k;
                Intrinsics.checkNotNullExpressionValue(socialEmail, "socialEmail");
                String name = (String) info.c;
                Intrinsics.checkNotNullExpressionValue(name, "name");
                DialogUtils.showContactDialog(this.fragment, socialEmail, name);
                return;
        }
    }
}
