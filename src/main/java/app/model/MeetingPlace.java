package app.model;

import java.io.Serializable;

/**
 * A meeting place, as the meeting sync reads it from the server and the MeetingPlace table of the
 * meeting database stores it. The status is kept only for the deletion check.
 */
public class MeetingPlace implements Serializable, app.ui3.Labeled {
    public String name;
    public int id;
    public String status;
    public int position;
    public String photo;

    public MeetingPlace(String name, int id, String status, int position, String photo) {
        this.name = name;
        this.id = id;
        this.status = status;
        this.position = position;
        this.photo = photo;
    }

    /** The form with the default (null) status; mask names the arguments left at their default. */
    public MeetingPlace(String name, int id, int position, int mask, String photo) {
        this.name = name;
        this.id = id;
        this.position = position;
        this.photo = photo;
    }

    /** The spinner shows the place by its name. */
    @Override
    public String getTitle() {
        return name;
    }

    /** The place field shows the place by its name. */
    @Override
    public String toString() {
        return name;
    }

    /** The place's photo, opened when the spinner entry's picture is tapped. */
    @Override
    public String getSubtitle() {
        return photo;
    }
}
