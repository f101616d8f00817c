package app.model;

import java.io.Serializable;

/**
 * An address (conference place, hotel address) as ConferenceSync.parseAddress reads it from the
 * server and the Address table stores it; also a map marker, with the marker's text.
 */
public class AddressRecord implements Serializable, Cloneable {
    public int recordId;
    public String buildingNb;
    public String city;
    public String country;
    public String email;
    public String link;
    public String name;
    public String phone;
    public String postalCode;
    public String street;
    public double latitude;
    public double longitude;
    public String localNb;
    public String status;
    public String icon;
    public int isMain;
    public String pinColor;
    public String oneLineAddress;
    public String text;

    /** Street with building and local number, then postal code and city, on two lines. */
    public String getAddress() {
        StringBuilder sb = new StringBuilder();
        if (this.street != null && this.street.length() > 0) {
            sb.append(this.street);
        }
        if (this.buildingNb != null && this.buildingNb.length() > 0) {
            sb.append(' ').append(this.buildingNb);
            if (this.localNb != null && this.localNb.length() > 0) {
                sb.append('/').append(this.localNb);
            }
        }
        String cityLine = ((this.postalCode != null ? this.postalCode : "") + " " + (this.city != null ? this.city : "")).trim();
        if (cityLine.length() > 0) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(cityLine);
        }
        return sb.toString().trim();
    }

    /** The one-line address when the server gives one, otherwise getAddress(). */
    public String format() {
        return this.oneLineAddress != null && this.oneLineAddress.length() > 0 ? this.oneLineAddress : getAddress();
    }

    /** A field-by-field copy (the maps screen gives hotel places their own ids). */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
