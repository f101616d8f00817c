// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.conference;

public class ConferenceTask implements Runnable {

    public ConferenceTask() {
    }

    public ConferenceTask(Object a0, Object a1, Object a2) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
