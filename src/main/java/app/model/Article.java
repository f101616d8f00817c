package app.model;

import java.io.Serializable;

/**
 * A news article as ConferenceSync.parseArticle reads it from articles-integrated.json and the
 * Article table stores it. Passed as the "tag_article" extra.
 */
public class Article implements Serializable {
    public int id;
    public String title;
    public String shortDescription;
    public String description;
    public int categoryId;
    public String photo;
    public int publishedAt;
    public String video;
    public String videoAlt;
    public String status;
}
