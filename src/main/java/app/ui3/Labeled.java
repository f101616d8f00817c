/*
 * Exposes a list item's title and subtitle text, and the subtitle may be null.
 */
package app.ui3;

public interface Labeled {

	public String getTitle();

	public String getSubtitle();
}
