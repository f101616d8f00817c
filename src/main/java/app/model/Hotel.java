package app.model;

import java.io.Serializable;

/**
 * A hotel as ConferenceSync.parseHotel reads it from hotels.json. Passed as the "tag_hotel" extra.
 */
public class Hotel implements Serializable {
    public int id;
    public String name;
    public String description;
    public int position;
    public String photo;
    public String specialOffer;
    public AddressRecord address;
    public String status;
    public String groupIds;
    public boolean hideInLocation;
    public String groupNames;
}
