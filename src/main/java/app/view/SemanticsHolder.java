/*
 * Immutable wrapper holding a single HostComponent reference.
 */
package app.view;

public final class SemanticsHolder {
    public final HostComponent component;

    public SemanticsHolder(HostComponent component) {
        this.component = component;
    }
}
