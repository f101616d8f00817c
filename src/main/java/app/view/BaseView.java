/*
 * Abstract View base implementing LayerOwner; loading the class builds a StaticLambda with
 * argument 1 and discards it.
 */
package app.view;

import android.view.View;

import node.LayerOwner;
import support.StaticLambda;

public abstract class BaseView extends View implements LayerOwner {
    public static final int DEFAULT_FLAGS = 0;

    public BaseView(android.content.Context context) {
        super(context);
    }

    static {
        new StaticLambda(1);
    }
}
