// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.conference;

public class ConferenceTask {

    public ConferenceTask() {
    }

    public ConferenceTask(Object a0, Object a1, int a2) {
    }
}
