package app.model;

import java.io.Serializable;

/**
 * A news category as ConferenceSync.parseArticleCategory reads it from articles-integrated.json.
 * Passed as the "tag_article_category" extra.
 */
public class ArticleCategory implements Serializable {
    public int recordId;
    public String name;
    public String description;
    public int position;
    public int voteStartsAt;
    public int voteEndsAt;
    public int showPublishedDate;
    public int voteable;
    public int voteMax;
    public String status;
    public String groupIds;
}
