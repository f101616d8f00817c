package app.model;

/**
 * A question asked to an agenda item, as agenda-items-questions.json lists it; date is createdAt
 * formatted for display.
 */
public class QuestionItem {
    public int id;
    public String question;
    public int createdAt;
    public int votes;
    public int status;
    public String date;
}
