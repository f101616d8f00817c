package pl.elnobex.mkonferencja.model;

import java.io.Serializable;

/**
 * One conference of a group, as stored in the conferences table of groups.sqlite (GroupDatabase
 * reads it by column position). Passed between screens as the "conference" extra.
 */
public class ChatMessageInfo implements Serializable {
    public String slug;
    public String groupGuid;
    public String name;
    public String startDate;
    public String endDate;
    public String photo;
    public String city;
    public int securityMode;
    public boolean canRegister;
    public int registerType;
    public String terms;
    public String termsLabel;
    public String splash1242;
    public boolean securedByCode;
    public String splash1242Tall;
    public int loginIdentifier;
    public String agreementText;
    public String agreementAcceptButton;
    public String agreementCancelButton;
    public String agreementInformationOnly;
    public String logoUrl;
    public String logoUrlHighRes;
    public int groupId;
    public boolean showOverlay;
}
