package pl.elnobex.mkonferencja.model;

/**
 * The logged-in user's profile as UserApi.getProfile reads it from the stored "user" JSON and
 * UserApi.updateProfile sends it to user.json.
 */
public class CurrentUser {
    public int id;
    public String nick;
    public String contactEmail;
    public String socialFacebook;
    public String socialLinkedin;
    public String socialTwitter;
    public String socialYouTube;
    public String socialInstagram;
    public String socialXing;
    public String socialEndomondo;
    public String firstName;
    public String lastName;
    public String title;
    public String company;
    public String bio;
    public String photo;
    public String contactPhone;
    public boolean administratedByMM;
    public boolean changePassword;
    public boolean defaultPage;

    /** First and last name, or the nick when both are empty. */
    public String getName() {
        String first = this.firstName != null ? this.firstName : "";
        String last = this.lastName != null ? this.lastName : "";
        String full = (first + " " + last).trim();
        return full.length() > 0 ? full : this.nick;
    }
}
