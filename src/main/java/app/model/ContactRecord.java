package app.model;

/**
 * A contact person (organiser) as ConferenceSync.parseContact reads it from
 * contact-persons-integrated.json and the Contact table stores it.
 */
public class ContactRecord {
    public int id;
    public int position;
    public String descriptionText;
    public String email;
    public String name;
    public String phone;
    public String photo;
    public int type;
    public String additionalDescription;
    public String groupIds;
    public int userId;
    public String status;
}
