/*
 * Supplies pages to a fragment pager from one of several data sources, picked by mode. c reports
 * the page count, and x builds the fragment for a position, so the count from c bounds the
 * positions x is asked for. d gives page ids and w checks whether an id is still present. For
 * modes 2 and 4 the ids come from the data itself; other modes use the base class. In modes 3 and
 * 4, x also records each new fragment in the host (fragmentCache or cachedMeetings) so it can be
 * reached later.
 */
package app.ui2;

import app.actions.PositionCallback;
import app.base.BaseActivity2;
import app.base.BaseFragment;
import lists.ListUtils;
import app.meeting.EmptyHolder;
import app.meeting.TimeSlotsFragment;
import app.meeting.storage.TimeSlotsMode;
import app.meetings.MeetingsFragmentCompanion;
import app.meetings.MeetingsFragment;
import app.meetings.MeetingsFragment2;
import app.model.EventData;
import qc.TabItem;
import app.screens.GamificationFragment;
import app.screens.EventDetailCompanion;
import app.screens.EventDetailFragment;
import app.screens.FragmentFactory;
import app.screens.GalleryFragment;
import app.screens.GroupListFragment;
import app.screens.ListViewFragment;
import app.screens.MaterialListCompanion;
import app.screens.MaterialListFragment;
import app.screens.PartnerTabsFragment;
import app.screens.RankingFragment;
import app.screens.RankingListFragment;
import app.screens.ZoomImageCompanion;
import app.screens.ZoomImageFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity;
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity;
import pl.elnobex.mkonferencja.model.Item;

/**
 * mode decides what data holds: 0 a List of Item photos, 1 a PartnerDetailsActivity, 2 an
 * ArrayList of TabItem, 3 a MeetingTimeSlotsActivity, and 4 or any other value a
 * MeetingsFragment2. Every method casts by this rule.
 */
public final class PagerAdapter extends a3.c_2 {
    /**
     * Set by each constructor and never changed, so every cast of data stays consistent for the
     * adapter's life.
     */
    public final int mode;
    /**
     * Held as Object and cast on each call; if mode and the runtime type of data disagree, the
     * first call that casts fails with a ClassCastException.
     */
    public final Object data;
    @Override
    public final int c() {
        switch (this.mode) {
            default: {
                return ((MeetingsFragment2)this.data).meetingList.size();
            }

            case 0: {
                return ListUtils.sizeOf((List)this.data);
            }

            case 1: {
                PartnerDetailsActivity partnerDetailsActivity = (PartnerDetailsActivity)this.data;
                // There is always one page for the partner details, plus one each for materials
                // and partners when those flags are 1, e.g. hasMaterials 1 and hasPartners 0 give
                // 2 pages.
                return partnerDetailsActivity.hasMaterials + 1 + partnerDetailsActivity.hasPartners;
            }

            case 2: {
                return ((ArrayList)this.data).size();
            }

            case 3: 
        }
        return ((MeetingTimeSlotsActivity)this.data).slotTimes.size();
    }

    @Override
    public long d(int position) {
        // Only modes 2 and 4 take ids from data; every other mode, values above 4 included, uses
        // the base class ids.
        switch (this.mode) {
            default: {
                return super.d(position);
            }

            case 2: {
                // A tab's id serves as its page id, so w and x can recognise the tab by that
                // value.
                return ((TabItem)((ArrayList)this.data).get(position)).id;
            }

            case 4: 
        }
        // The day's timestamp itself serves as the page id.
        return ((Number)((MeetingsFragment2)this.data).meetingList.get(position)).longValue();
    }

    @Override
    public boolean w(long itemId) {
        switch (this.mode) {
            default: {
                return super.w(itemId);
            }

            // A linear scan comparing each tab id with itemId; an empty list gives false.
            case 2: {
                ArrayList tabs = (ArrayList)this.data;
                Iterator iterator = tabs.iterator();
                while (iterator.hasNext()) {
                    if (((TabItem)iterator.next()).id != itemId) continue;
                    return true;
                }
                return false;
            }

            case 4: 
        }
        // Checks the boxed id against the day timestamps, so a page counts as present only while
        // its day is still in meetingList.
        return ((MeetingsFragment2)this.data).meetingList.contains(itemId);
    }

    @Override
    public final androidx.fragment.app.Fragment x(int position) {
        BaseFragment baseFragment;
        switch (this.mode) {
            case 2: {
                long tabId = ((TabItem)((ArrayList)this.data).get(position)).id;
                // Tab ids 0 to 4 each map to one fragment type. Any other id falls back to
                // GamificationFragment, the same as id 3.
                if (tabId == 0L) {
                    ListViewFragment.Companion.getClass();
                    baseFragment = new ListViewFragment();
                    return baseFragment;
                }
                if (tabId == 1L) {
                    RankingListFragment.Companion.getClass();
                    baseFragment = new RankingListFragment();
                    return baseFragment;
                }
                if (tabId == 2L) {
                    RankingFragment.Companion.getClass();
                    baseFragment = new RankingFragment();
                    return baseFragment;
                }
                if (tabId == 3L) {
                    GamificationFragment.Companion.getClass();
                    baseFragment = new GamificationFragment();
                    return baseFragment;
                }
                if (tabId == 4L) {
                    GroupListFragment.Companion.getClass();
                    baseFragment = new GroupListFragment();
                    return baseFragment;
                }
                GamificationFragment.Companion.getClass();
                baseFragment = new GamificationFragment();
                return baseFragment;
            }

            case 0: {
                ZoomImageCompanion companion = ZoomImageFragment.Companion;
                List list = (List)this.data;
                u9.h.b(list);
                String url = ((Item)list.get(position)).photo;
                // A missing photo becomes an empty string, so imageUrl is never null.
                String imageUrl = url == null ? "" : url;
                companion.getClass();
                ZoomImageFragment zoomImageFragment = new ZoomImageFragment();
                zoomImageFragment.imageUrl = imageUrl;
                return zoomImageFragment;
            }

            case 1: {
                PartnerDetailsActivity partnerDetailsActivity = (PartnerDetailsActivity)this.data;
                // Following the count from c, pages run: details at 0, then materials if
                // hasMaterials is 1, then the gallery if hasPartners is 1. Position 1 therefore
                // shows materials when they exist and the gallery otherwise. Position 2 is reached
                // only when both exist, e.g. hasMaterials 0 and hasPartners 1 give details at 0
                // and the gallery at 1.
                switch (position) {
                    default: {
                        EventDetailCompanion companion = EventDetailFragment.Companion;
                        EventData eventData = partnerDetailsActivity.partner;
                        companion.getClass();
                        EventDetailFragment eventDetailFragment = new EventDetailFragment();
                        baseFragment = eventDetailFragment;
                        eventDetailFragment.event = eventData;
                        return baseFragment;
                    }

                    case 1: {
                        if (partnerDetailsActivity.hasMaterials == 1) {
                            MaterialListCompanion companion = MaterialListFragment.Companion;
                            List list = partnerDetailsActivity.materials;
                            u9.h.b(list);
                            // Copies materials into a new ArrayList, so the fragment's list is
                            // separate from the activity's.
                            ArrayList arrayList = new ArrayList<Object>(list);
                            companion.getClass();
                            MaterialListFragment materialListFragment = new MaterialListFragment();
                            baseFragment = materialListFragment;
                            materialListFragment.items = arrayList;
                            baseFragment.pendingMessage = null;
                            baseFragment.photoId = null;
                            return baseFragment;
                        }
                        FragmentFactory factory = GalleryFragment.Companion;
                        ArrayList arrayList = partnerDetailsActivity.partnerEntries;
                        // A gallery of partnerEntries is built through the factory with "DESC" and
                        // a copied list; the same call is used for position 2 below.
                        baseFragment = FragmentFactory.create(factory, "DESC", 0, new ArrayList<Object>(arrayList), null, null, 2);
                        return baseFragment;
                    }

                    case 2: 
                }
                FragmentFactory factory = GalleryFragment.Companion;
                ArrayList arrayList = partnerDetailsActivity.partnerEntries;
                baseFragment = FragmentFactory.create(factory, "DESC", 0, new ArrayList<Object>(arrayList), null, null, 2);
                return baseFragment;
            }

            case 3: {
                EmptyHolder emptyHolder = TimeSlotsFragment.Companion;
                MeetingTimeSlotsActivity meetingTimeSlotsActivity = (MeetingTimeSlotsActivity)this.data;
                TimeSlotsMode timeSlotsMode = meetingTimeSlotsActivity.mode;
                // Each page covers one entry of slotTimes. The selection, slot and meeting lists
                // are passed by reference, so every page shares them with the activity.
                long slotTime = ((Number)meetingTimeSlotsActivity.slotTimes.get(position)).longValue();
                ArrayList arrayList = meetingTimeSlotsActivity.selectedSlots;
                List list = meetingTimeSlotsActivity.timeSlots;
                ArrayList arrayList2 = meetingTimeSlotsActivity.meetings;
                // The callback carries this page's position back to the activity.
                PositionCallback callback = new PositionCallback(position, 6, meetingTimeSlotsActivity);
                emptyHolder.getClass();
                u9.h.e(timeSlotsMode, "mode");
                TimeSlotsFragment timeSlotsFragment = new TimeSlotsFragment();
                timeSlotsFragment.mode = timeSlotsMode;
                // Derived from mode: true only for NewMeetingMode.
                timeSlotsFragment.newMeetingMode = timeSlotsMode == TimeSlotsMode.NewMeetingMode;
                timeSlotsFragment.slotTime = slotTime;
                timeSlotsFragment.selectedSlots = arrayList;
                timeSlotsFragment.timeSlots = list;
                timeSlotsFragment.callback = callback;
                timeSlotsFragment.meetings = arrayList2;
                // Recorded by position so the activity can reach the live page later.
                meetingTimeSlotsActivity.fragmentCache.put(position, timeSlotsFragment);
                return timeSlotsFragment;
            }

            default: 
        }
        MeetingsFragmentCompanion meetingsCompanion = MeetingsFragment.Companion;
        MeetingsFragment2 meetingsFragment2 = (MeetingsFragment2)this.data;
        long dayTime = ((Number)meetingsFragment2.meetingList.get(position)).longValue();
        String pendingMessage = meetingsFragment2.pendingMessage;
        String id = meetingsFragment2.photoId;
        meetingsCompanion.getClass();
        MeetingsFragment meetingsFragment = new MeetingsFragment();
        // dayStart is in seconds: the millisecond timestamp is divided by 1000 and narrowed to
        // int, e.g. 86400000 gives 86400.
        meetingsFragment.dayStart = (int)(dayTime / 1000);
        meetingsFragment.pendingMessage = pendingMessage;
        meetingsFragment.photoId = id;
        // Every page created here is appended, so the host's cachedMeetings grows with each call
        // to x in this mode.
        meetingsFragment2.cachedMeetings.add(meetingsFragment);
        return meetingsFragment;
    }

    /**
     * Tab pager hosted by a fragment: mode 2, with the tab list as data.
     */
    public PagerAdapter(ArrayList tabs, PartnerTabsFragment partnerTabsFragment) {
        super(partnerTabsFragment);
        this.mode = 2;
        this.data = tabs;
    }

    /**
     * Mode 4: the days come from meetingsFragment2, while hostFragment goes to the base class.
     */
    public PagerAdapter(MeetingsFragment2 meetingsFragment2, MeetingsFragment2 hostFragment) {
        super(hostFragment);
        this.mode = 4;
        this.data = meetingsFragment2;
    }

    /**
     * Photo pager: mode 0, with the photo list as data and the first activity as host.
     */
    public PagerAdapter(GalleryDetailActivity galleryDetailActivity, List photos, GalleryDetailActivity owner) {
        super(galleryDetailActivity);
        this.mode = 0;
        this.data = photos;
    }

    /**
     * The caller picks the mode, so source must be the activity type the class comment pairs with
     * it, e.g. mode 1 needs a PartnerDetailsActivity.
     */
    public PagerAdapter(BaseActivity2 source, BaseActivity2 host, int mode) {
        super(host);
        this.mode = mode;
        this.data = source;
    }
}
