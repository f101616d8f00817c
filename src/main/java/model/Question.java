/*
 * Plain data holder with public fields and no behaviour; answers starts as an empty list, so code
 * can add parsed answers to it without checking for null first.
 */
package model;

import java.util.ArrayList;

/**
 * A survey question as SurveySyncRepository.parseQuestion reads it from survey.json.
 */
public class Question {
    public int id;
    public int surveyId;
    public String text;
    public int questionType;
    public int position;
    public int scaleFrom;
    public int scaleTo;
    public int scaleStep;
    public boolean isRequired;
    public int minAnswers;
    public int maxAnswers;
    public String photo;
    public String status;
    public ArrayList<AnswerRecord> answers = new ArrayList<>();
}
