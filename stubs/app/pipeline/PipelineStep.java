// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.pipeline;

public class PipelineStep {
    public Component component;

    /** What the step runs. */
    public static class Component {
        public void release() {
            throw new UnsupportedOperationException();
        }
    }
}
