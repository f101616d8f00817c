/*
 * onCreate decodes the partner's materials and photos JSON into the materials and partnerEntries
 * lists. It then records whether each list is non-empty as a 0 or 1 flag. Only after that are the
 * pager adapter and the tab mediator created, both given this activity, so the lists and flags are
 * already filled when the pager is set up.
 */
package pl.elnobex.mkonferencja.activities;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import app.base.BaseActivity2;
import app.model.EventData;
import app.sync.ConferenceSync;
import app.ui2.CheckedChangeListener;
import app.ui2.PagerAdapter;
import app.ui2.PartnerDetailsActivityCompanion;
import app.versioning.JsonParser;
import pl.elnobex.mkonferencja.R;

/**
 * Shows one partner (the "partner" extra) in tabs: its details, then its materials and its photos
 * when it has any (PagerAdapter mode 1, tab titles from CheckedChangeListener kind 1).
 */
public final class PartnerDetailsActivity extends BaseActivity2 {
    public static final PartnerDetailsActivityCompanion Companion = new PartnerDetailsActivityCompanion();

    public EventData partner;
    /**
     * Raw lists holding whatever ConferenceSync.parseMaterial and parsePhotos return; both are
     * filled only in onCreate.
     */
    public ArrayList materials = new ArrayList();
    public ArrayList partnerEntries = new ArrayList();
    public int hasMaterials;
    public int hasPartners;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_partner_details);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        partner = (EventData) getIntent().getSerializableExtra("partner");
        if (partner != null) {
            setTitle(partner.name);
            // The partner record carries its materials and photos as JSON arrays.
            JsonParser parser = new JsonParser();
            try {
                // Only text that begins with "[" is parsed as an array; null or any other text
                // leaves the list empty.
                if (partner.materials != null && partner.materials.startsWith("[")) {
                    JSONArray array = new JSONArray(partner.materials);
                    for (int i = 0; i < array.length(); i++) {
                        materials.add(ConferenceSync.parseMaterial(null, array.getJSONObject(i), parser));
                    }
                }
                if (partner.photos != null && partner.photos.startsWith("[")) {
                    JSONArray array = new JSONArray(partner.photos);
                    for (int i = 0; i < array.length(); i++) {
                        partnerEntries.add(ConferenceSync.parsePhotos(array.getJSONObject(i), parser));
                    }
                }
            } catch (JSONException e) {
                // Both arrays share one try, so a malformed materials array also skips the photos.
                // Entries parsed before the error stay in the lists, and the screen is still
                // built.
                e.printStackTrace();
            }
        }
        // For example, two materials and no photos give hasMaterials 1 and hasPartners 0.
        hasMaterials = materials.isEmpty() ? 0 : 1;
        hasPartners = partnerEntries.isEmpty() ? 0 : 1;
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter(this, this, 1));
        new TabLayoutMediator((TabLayout) findViewById(R.id.tabLayout), viewPager, new CheckedChangeListener(1, this)).attach();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
