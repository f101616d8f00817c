/*
 * Reads the stored news categories and articles from the agenda database into two lists and hands
 * them to the caller through the two Ref holders. The caller reads groups.element and
 * feeds.element after invoke returns, and both stay as they were until both queries have finished.
 */
package app.screens

import app.model.Article
import app.model.ArticleCategory
import kotlin.jvm.internal.Ref
import pl.elnobex.mkonferencja.MKApp

/** Reads the stored news categories (in their order) and articles (newest first) into the holders. */
class LoadFeedsJob(
    val owner: RssFeedFragment,
    val groups: Ref.ObjectRef<ArrayList<ArticleCategory>?>,
    val feeds: Ref.ObjectRef<ArrayList<Article>?>,
) {
    operator fun invoke() {
        val database = MKApp.instance.getAgendaDatabase().readableDatabase
        val categories = ArrayList<ArticleCategory>()
        // Each getter index matches that column's place in the SELECT list, so adding or
        // reordering a column means shifting every index below it; use closes the cursor even when
        // reading throws.
        database.rawQuery("SELECT id, name, description, position, voteStartsAt, voteEndsAt, showPublishedDate, voteable, voteMax, groupIds FROM ArticleCategory ORDER BY position", null).use { c ->
            while (c.moveToNext()) {
                val category = ArticleCategory()
                category.recordId = c.getInt(0)
                category.name = c.getString(1)
                category.description = c.getString(2)
                category.position = c.getInt(3)
                category.voteStartsAt = c.getInt(4)
                category.voteEndsAt = c.getInt(5)
                category.showPublishedDate = c.getInt(6)
                category.voteable = c.getInt(7)
                category.voteMax = c.getInt(8)
                category.groupIds = c.getString(9)
                categories.add(category)
            }
        }
        val articles = ArrayList<Article>()
        database.rawQuery("SELECT id, title, short_description, description, category_id, photo, publishedAt, video, videoAlt FROM Article ORDER BY publishedAt DESC", null).use { c ->
            while (c.moveToNext()) {
                val article = Article()
                article.id = c.getInt(0)
                article.title = c.getString(1)
                article.shortDescription = c.getString(2)
                article.description = c.getString(3)
                article.categoryId = c.getInt(4)
                article.photo = c.getString(5)
                article.publishedAt = c.getInt(6)
                article.video = c.getString(7)
                article.videoAlt = c.getString(8)
                articles.add(article)
            }
        }
        // Both holders are set only here, after both reads, so a failed query leaves them
        // unchanged, and an empty table gives an empty list rather than null.
        groups.element = categories
        feeds.element = articles
    }
}
