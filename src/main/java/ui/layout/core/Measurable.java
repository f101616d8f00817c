/*
 * Something that can be measured under packed constraints and yields a Placeable.
 */
package ui.layout.core;

public interface Measurable {
    Placeable measure(long j);
}
