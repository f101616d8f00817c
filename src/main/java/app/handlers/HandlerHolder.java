package app.handlers;

/** What a survey question row reaches on click: the results screen (activity) and its survey. */
public class HandlerHolder {
    public Object activity;
    public Object survey;
}
