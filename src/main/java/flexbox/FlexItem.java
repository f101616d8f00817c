/*
 * Declares the flex settings a layout reads from a child's parameters: grow, shrink, basis
 * percent, alignment, order, wrap, size limits, margins and size; only the minimums are writable.
 */
package flexbox;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
	int getAlignSelf();

	float getFlexShrink();

	int getMinWidth();

	void setMinWidth(int minWidth);

	int getMarginBottom();

	int getMarginLeft();

	int getMarginTop();

	int getHeight();

	int getOrder();

	int getWidth();

	void setMinHeight(int minHeight);

	float getFlexGrow();

	float getFlexBasisPercent();

	int getMarginRight();

	int getMinHeight();

	boolean isWrapBefore();

	int getMaxHeight();

	int getMaxWidth();
}
