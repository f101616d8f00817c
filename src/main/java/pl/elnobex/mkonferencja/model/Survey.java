package pl.elnobex.mkonferencja.model;

import java.util.ArrayList;

import model.Question;

/**
 * A survey as SurveySyncRepository reads it from surveys.json (times in seconds, an end of 0 means
 * open-ended), with its questions once they are loaded.
 */
public class Survey {
    public int id;
    public String name;
    public int startTs;
    public int endTs;
    public String description;
    public int position;
    public int inList;
    public int isQuiz;
    public int published;
    public int shuffleQuestions;
    public int shuffleAnswers;
    public String status;
    public String tag;
    public int agendaItemId;
    public String photo;
    public int surveyCategoryId;
    public String note;
    public ArrayList<Question> questions = new ArrayList<>();
}
