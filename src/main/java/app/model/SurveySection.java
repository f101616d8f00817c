package app.model;

import java.util.ArrayList;

/**
 * A section of the partner list (one partner type) with its partners; in the grid it is either a
 * header row (title) or a row of cells, columns wide.
 */
public class SurveySection {
    public int id;
    public String title;
    public ArrayList<EventData> items = new ArrayList<>();
    public boolean isHeader;
    public int columns;
    public EventData[] cells;
    public int sizeMode;
}
