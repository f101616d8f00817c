/*
 * Click handling for the news detail screen, where the type chosen at construction decides what a
 * tap does with the activity's current article. Types 0 and 1 open the article's photo in the
 * gallery screen. Type 2 plays or opens the article's media address after checking its text for
 * known formats and hosts. Any other type asks a logged-in user to confirm a survey action, or
 * sends a logged-out user to login. Every branch reads newsItem at click time, so it sees
 * whichever article is loaded then.
 */
package app.ui2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.model.Article;
import app.model.PhotoItem;
import app.util2.DialogUtils;
import app.listeners.ConfirmListener;
import app.net.LinkOpenThread;
import app.dialogs.AudioPlayerDialog;
import app.core.UserApi;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.NewsDetailActivity;
import pl.elnobex.mkonferencja.activities.VideoWebActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewsItemClickListener implements View.OnClickListener {
    public final int type;
    public final NewsDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
                NewsDetailActivity activity2 = this.activity;
                // The photo travels as the "photo" extra inside a new PhotoItem. With no article
                // loaded it is null, and the gallery screen still opens.
                Intent intent = new Intent(activity2, GalleryDetailActivity.class);
                PhotoItem photoItem = new PhotoItem();
                Article newsItem = activity2.newsItem;
                photoItem.photo = newsItem != null ? newsItem.photo : null;
                intent.putExtra("photo", photoItem);
                activity2.startActivity(intent, null);
                // The slide animations are set right after startActivity so that this transition
                // uses them.
                activity2.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // Does exactly what type 0 does.
            case 1:
                NewsDetailActivity.Companion companion2 = NewsDetailActivity.Companion;
                NewsDetailActivity activity3 = this.activity;
                Intent intent2 = new Intent(activity3, GalleryDetailActivity.class);
                PhotoItem photoItem2 = new PhotoItem();
                Article newsItem2 = activity3.newsItem;
                photoItem2.photo = newsItem2 != null ? newsItem2.photo : null;
                intent2.putExtra("photo", photoItem2);
                activity3.startActivity(intent2, null);
                activity3.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                Article newsItem3 = this.activity.newsItem;
                // Throws if no article is loaded, and the next check throws if its video field is
                // null.
                Intrinsics.checkNotNull(newsItem3);
                String video = newsItem3.video;
                Intrinsics.checkNotNullExpressionValue(video, "video");
                // Matching is by case-sensitive substring, and "mp3" is tested first. Any address
                // containing "mp3", even a video page, goes to the audio dialog, while one ending
                // in ".MP3" does not.
                if (StringsKt.contains(video, "mp3", false)) {
                    AudioPlayerDialog.Companion companion3 = AudioPlayerDialog.Companion;
                    Article newsItem4 = this.activity.newsItem;
                    Intrinsics.checkNotNull(newsItem4);
                    String audioUrl = newsItem4.video;
                    companion3.getClass();
                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                    if (audioUrl != null) {
                        audioPlayerDialog.filePath = audioUrl;
                    }
                    // The dialog is shown through the activity's fragment manager under a fixed
                    // tag.
                    audioPlayerDialog.show(this.activity.getSupportFragmentManager(), "AudioPlayerDialogFragment");
                } else {
                    Article newsItem5 = this.activity.newsItem;
                    Intrinsics.checkNotNull(newsItem5);
                    String video2 = newsItem5.video;
                    Intrinsics.checkNotNullExpressionValue(video2, "video");
                    if (StringsKt.contains(video2, "vimeo", false)) {
                        Intent intent3 = new Intent(this.activity, VideoWebActivity.class);
                        NewsDetailActivity.Companion companion4 = NewsDetailActivity.Companion;
                        Article newsItem6 = this.activity.newsItem;
                        Intrinsics.checkNotNull(newsItem6);
                        String video3 = newsItem6.video;
                        Intrinsics.checkNotNullExpressionValue(video3, "video");
                        // Builds an embed page: the public page prefix is swapped for the player
                        // prefix, and the result is wrapped in a full-size iframe with autoplay
                        // and fullscreen allowed. An address without that exact prefix is embedded
                        // unchanged.
                        intent3.putExtra("data", "<iframe src=\"" + StringsKt.replace(video3, "https://vimeo.com/", "https://player.vimeo.com/video/", false) + "\" width=\"100%\" height=\"100%\" frameborder=\"0\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe>");
                        this.activity.startActivity(intent3, null);
                        // The exit animation here is the variant without alpha, unlike the gallery
                        // branches.
                        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left_no_alpha);
                    } else {
                        Article newsItem7 = this.activity.newsItem;
                        Intrinsics.checkNotNull(newsItem7);
                        String video4 = newsItem7.video;
                        Intrinsics.checkNotNullExpressionValue(video4, "video");
                        // YouTube addresses are handed to DialogUtils.openYoutube.
                        if (StringsKt.contains(video4, "youtube", false)) {
                            Article newsItem8 = this.activity.newsItem;
                            Intrinsics.checkNotNull(newsItem8);
                            String video5 = newsItem8.video;
                            Intrinsics.checkNotNullExpressionValue(video5, "video");
                            DialogUtils.openYoutube(this.activity, video5);
                        } else {
                            Article newsItem9 = this.activity.newsItem;
                            // An empty or missing videoAlt opens the video address as a link, and
                            // any other value starts a download.
                            if (TextUtils.isEmpty(newsItem9 != null ? newsItem9.videoAlt : null)) {
                                Article newsItem10 = this.activity.newsItem;
                                Intrinsics.checkNotNull(newsItem10);
                                String video6 = newsItem10.video;
                                Intrinsics.checkNotNullExpressionValue(video6, "video");
                                this.activity.openLink(video6);
                            } else {
                                this.activity.showMessageRes(R.string.downloading_file);
                                // While downloading is true, further taps only show the message
                                // and start no thread. The flag is set before the thread starts so
                                // that a quick second tap is caught.
                                if (!this.activity.downloading) {
                                    this.activity.downloading = true;
                                    new LinkOpenThread(this.activity).start();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                NewsDetailActivity activity4 = this.activity;
                Article newsItem11 = activity4.newsItem;
                Intrinsics.checkNotNull(newsItem11);
                // Requires a loaded article, whose id is captured here for the confirm listener.
                int i = newsItem11.id;
                new Handler(Looper.getMainLooper());
                activity4.getApplicationContext();
                MKApp.Companion.getClass();
                Intrinsics.checkNotNull(MKApp.instance);
                boolean loggedIn = UserApi.isLoggedIn();
                // Login is checked at click time, so a logged-out user gets the login screen
                // instead of the dialog.
                if (!loggedIn) {
                    activity4.showLogin();
                } else {
                    String string = activity4.getString(R.string.confirm_survey2);
                    String string2 = activity4.getString(R.string.confirm_check_in);
                    String string3 = activity4.getString(R.string.confirm_no);
                    // The dialog shows the survey question with the check-in and no labels, and
                    // its listener receives the article id captured above.
                    DialogUtils.showConfirm(activity4, null, string, string2, string3, new ConfirmListener(i, 2, activity4), null, 977);
                }
                break;
        }
    }

    /**
     * The type is fixed for each listener, and the activity is the screen whose article every
     * click reads.
     */
    public NewsItemClickListener(NewsDetailActivity newsDetailActivity, int i) {
        this.type = i;
        this.activity = newsDetailActivity;
    }
}
