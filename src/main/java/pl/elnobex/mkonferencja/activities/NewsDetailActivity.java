/*
 * The view tree is built in code rather than from a layout. onCreate reads the article and
 * category extras and creates an image, a title, a text and a media button in a vertical layout
 * inside a scroll view. It wires the image and the button to NewsItemClickListener types 0 and 2,
 * then calls reloadNews to fill them. reloadNews reads only newsItem, so it can run again after
 * that field changes. openLink starts a viewer only when some app can handle the URL.
 */
package pl.elnobex.mkonferencja.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.base.BaseActivity;
import app.model.ArticleCategory;
import app.model.Article;
import app.ui2.NewsItemClickListener;
import pl.elnobex.mkonferencja.R;

/**
 * Shows one news article (the "tag_article" extra): its image, title and text, and a button that
 * opens its media (NewsItemClickListener type 2). The category of the "tag_article_category"
 * extra is the screen's title.
 */
public final class NewsDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public Article newsItem;
    public ArticleCategory category;
    public boolean downloading;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public Button mediaButton;

    public static final class Companion {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        newsItem = (Article) getIntent().getSerializableExtra("tag_article");
        category = (ArticleCategory) getIntent().getSerializableExtra("tag_article_category");
        if (category != null) {
            setTitle(category.name);
        }
        // 16 dp converted to pixels, for example 32 px at density 2.0; it is used as the padding
        // of the title and text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new NewsItemClickListener(this, 0));
        titleView = new TextView(this);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Title);
        titleView.setPadding(padding, padding, padding, 0);
        descriptionView = new TextView(this);
        descriptionView.setPadding(padding, padding, padding, padding);
        // Needed so that links inside the HTML description respond to taps.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        mediaButton = new Button(this);
        mediaButton.setText(R.string.news_open_media);
        mediaButton.setOnClickListener(new NewsItemClickListener(this, 2));
        content.addView(imageView);
        content.addView(titleView);
        content.addView(descriptionView);
        content.addView(mediaButton);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        reloadNews();
    }

    /**
     * Shows newsItem again.
     */
    public final void reloadNews() {
        // Without an article the views are left empty and the media button stays visible with its
        // default state.
        if (newsItem == null) {
            return;
        }
        // Glide loads the photo asynchronously; without a photo the image is set to GONE, so it
        // takes no space above the title.
        if (!TextUtils.isEmpty(newsItem.photo)) {
            Glide.with(this).load(newsItem.photo).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        titleView.setText(newsItem.title);
        // The description is HTML rendered in compact mode; a null description clears the text.
        descriptionView.setText(newsItem.description != null ? Html.fromHtml(newsItem.description, Html.FROM_HTML_MODE_COMPACT) : null);
        // The media button appears only when the article has a non-empty video value.
        mediaButton.setVisibility(TextUtils.isEmpty(newsItem.video) ? View.GONE : View.VISIBLE);
    }

    public final void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app handles the URL; skipping
        // startActivity in that case avoids ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
