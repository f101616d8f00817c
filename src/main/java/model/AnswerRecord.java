package model;

/**
 * A possible answer of a survey question as SurveySyncRepository.parseAnswer reads it from
 * survey.json.
 */
public class AnswerRecord {
    public int id;
    public int questionId;
    public String answer;
    public int position;
    public String status;
    public boolean canBeAnnotated;
}
