package pl.elnobex.mkonferencja.model;

/**
 * A downloadable material (file) of the conference or of an agenda item, as
 * ConferenceSync.parseMaterial reads it from agenda-update.json and the Material table stores it.
 */
public class Material {
    public int id;
    public String name;
    public String url;
    public int onlyLogged;
    public int showInGeneral;
    public String status;
    public String fileSize;
    public int agendaItemId;
    public int position;
    public String fileName;
    public String subtitle;

    /** The part of the file name (or of the url when there is no file name) after its last dot. */
    public String getExtension() {
        String source = this.fileName != null && this.fileName.length() > 0 ? this.fileName : this.url;
        if (source == null) {
            return "";
        }
        int dot = source.lastIndexOf('.');
        return dot >= 0 ? source.substring(dot + 1) : "";
    }
}
