// Callback interface of a minified library (internal, unidentified) that app.ui2.ViewBinder implements
package app.calendar;

public interface CalendarListener {
    void i(Q3.m_2 item, Q3.l_2 options);
}
