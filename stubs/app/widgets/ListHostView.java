// Stands for media3's PlayerControlView as its settings list sees it (ForecastAdapter kind 1, which nothing constructs).
package app.widgets;

import android.content.Context;
import android.view.View;

import app.control.Controller;

public abstract class ListHostView extends View {
    public Controller controller;

    public ListHostView(Context context) {
        super(context);
    }
}
