package app.model;

import java.io.Serializable;

/**
 * An activity: the Room entity of the Activity table (the column order is the one
 * EntityInsertAdapter binds), as WallChatSync reads it from activities-integrated.json. Passed as
 * the "activity" extra.
 */
public class Activity2 implements Serializable {
    public int id;
    public int categoryId;
    public String name;
    public String description;
    public int position;
    public String photo;
    public String video;
    public int start;
    public int end;
    public boolean canRegister;
    public int amountLimit;
    public int usedCounter;
    public int registered;
    public boolean hideDates;
    public String users;
    public String status;
    public String subtitle;
    public int booked;
    /** The activity's partner tags as JSON (name, city, logo per entry). */
    public String tagsJson;

    /** No seat left: the limit is not unlimited (-1) and nothing remains of it. */
    public boolean isFull() {
        return this.amountLimit != -1 && (this.amountLimit == 0 || this.amountLimit - this.usedCounter <= 0);
    }
}
