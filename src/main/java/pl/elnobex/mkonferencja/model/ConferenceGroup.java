package pl.elnobex.mkonferencja.model;

import java.io.Serializable;

/**
 * A conference group (one event code), as stored in the groups table of groups.sqlite
 * (GroupDatabase reads it by column position). Passed to the login screen as the "group" extra.
 */
public class ConferenceGroup implements Serializable {
    public long rowId;
    public String guid;
    public String slug;
    public String name;
    public int securityMode;
    public boolean canRegister;
    public int registerType;
    public String privacyPolicy;
    public boolean resetPasswordBySms;
    public String androidVersionRequired;
    public String androidVersionRecommended;
    public String colorPrimary;
    public String colorPrimaryDark;
    public String colorPrimaryText;
    public String colorSecondaryText;
    public String colorAccent;
    public long lastTimestampGroup;
    public String splash1242;
    public String rodoPolicy;
    public String mmRodoPolicy;
    public String terms;
    public String termsLabel;
    public String splash1242Tall;
    public int loginIdentifier;
    public boolean showTitle;
}
