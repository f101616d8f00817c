// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.callback;

public class SpeakerBinding {
    public Object bio;
    public Object expandButton;
}
