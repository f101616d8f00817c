package app.model;

import java.io.Serializable;

/**
 * A partner (exhibitor, sponsor) as ConferenceSync reads it from partners-integrated.json and the
 * Partner table stores it; partnerTypeName comes from the joined PartnerType row.
 */
public class EventData implements Serializable {
    public int id;
    public String name;
    public String description;
    public int partnerTypeId;
    public String photo;
    public int position;
    public String link;
    public String facebook;
    public String twitter;
    public String google;
    public String email;
    public String linkedIn;
    public String youtube;
    public String instagram;
    public String phone;
    public String voivodeship;
    public String booth;
    public int parentPartnerId;
    public int exhibitorId;
    public int user;
    public String relatedUsers;
    public String shortDescription;
    public String partnerTypeName;
    public String materials;
    public String photos;
    public String status;
    public String section;
    public String detail;
    public String extra;
    public int groupId;
}
