package app.events;

/** Holds the SessionController that ApiCallback kind 11 reports the login result to. */
public final class SessionHolder {
    public Object controller;
}
