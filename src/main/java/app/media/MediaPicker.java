/*
 * Drives picking, capturing, cropping and transcoding of photos and videos for one screen, and
 * reports the outcome through MediaPickerListener. MediaPickerFactory registers the launchers, and
 * their results come back through ResultCallback, which calls methods here. Photos pass through
 * startCrop and then saveThumbnailFromUri. Recorded videos pass through captureVideo, captureImage
 * and transcodeVideo. Picked videos pass through copyUriToFile and then extractFrameAsThumbnail.
 * fileName names the photo output and baseName the video output, and showSourceDialog offers an
 * option only when its name is set.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import callback.TranscodeCallback;

import handlers.ItemClickHandler;

import com.yalantis.ucrop.UCrop;

import androidx.appcompat.app.AppCompatActivity;

import app.sync.AppConfig;

import handler.TranscodeFinishHandler;

import images.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import pl.elnobex.mkonferencja.MKApp;

import kotlin.io.CloseableKt;

import androidx.activity.result.ActivityResultLauncher;

import source.UriDataSource;

import strategy.AudioOptions;
import strategy.DefaultStrategy;
import strategy.PassThroughStrategy;
import strategy.StrategyBuilder;

import kotlin.io.ByteStreamsKt;

import kotlin.text.StringsKt;

import transcode.TranscoderOptions;

public final class MediaPicker {
    public static final MediaPickerFactory Companion = new MediaPickerFactory();
    /**
     * Can be null for a fragment picker built before attachment; some methods check for this,
     * while others require it and throw.
     */
    public Context context;
    public String fileName;
    /**
     * Name of the video output. captureVideo records under org_ plus this name, and the thumbnail
     * name swaps .mp4 for .jpeg.
     */
    public String baseName;
    public Fragment fragment;
    public MediaPickerListener listener;
    /**
     * Crop aspect ratio parts; startCrop locks the ratio only when both are at least 1.
     */
    public int aspectX;
    public int aspectY;
    /**
     * A launcher stays null when the host could not register it, and the launching methods here
     * check for null before use.
     */
    public ActivityResultLauncher cropLauncher;
    public ActivityResultLauncher cameraPermissionLauncher;
    public ActivityResultLauncher pickImageLauncher;
    public ActivityResultLauncher takePictureLauncher;
    public ActivityResultLauncher videoPermissionLauncher;
    public ActivityResultLauncher captureVideoLauncher;
    public ActivityResultLauncher pickMediaLauncher;
    public ActivityResultLauncher pickGalleryLauncher;
    public ActivityResultLauncher pickDocumentLauncher;

    /**
     * Same setup as transcodeVideo, except that the audio is copied unchanged through
     * PassThroughStrategy and completion goes to a TranscodeCallback. The same Uri source is added
     * to both the video and the audio lists.
     */
    public static final void transcodePassThroughAudio(MediaPicker picker, File sourceFile, Uri uri, File thumbnail) {
        String path = sourceFile.getPath();
        TranscoderOptions transcoder = new TranscoderOptions(path);
        Context context = picker.context;
        Objects.requireNonNull(context);
        UriDataSource dataSource = new UriDataSource(context, uri);
        transcoder.videoSources.add(dataSource);
        ((ArrayList) transcoder.audioSources).add(dataSource);
        transcoder.audioStrategy = new PassThroughStrategy();
        StrategyBuilder builder = DefaultStrategy.builder();
        builder.bitRate = 20000000L;
        builder.frameRate = 30;
        builder.keyFrameInterval = 3.0F;
        transcoder.videoStrategy = builder.build();
        transcoder.listener = new TranscodeCallback(picker, sourceFile, thumbnail, 9);
        transcoder.transcode();
    }

    /**
     * Decodes the cropped image, writes it to destFile and reports that path through onFileReady.
     * If decoding returns null or no destination is obtained, nothing is written and the listener
     * is not called.
     */
    public final void saveThumbnailFromUri(Uri uri) {
        File destFile = com.bumptech.glide.c_2.v(this.context, this.fileName);
        Bitmap bh = BitmapUtils.loadBitmap(this.context, uri);
        if (bh != null && destFile != null) {
            BitmapUtils.saveBitmap(bh, destFile.getPath());
            MediaPickerListener mediaPickerListener = this.listener;
            String path = destFile.getPath();
            mediaPickerListener.onFileReady(path);
        }
    }

    /**
     * ResultCallback calls this after a successful recording into org_ plus baseName. It reports
     * onTranscodeStarted and then transcodes that recording into baseName, with the thumbnail name
     * swapping .mp4 for .jpeg. Any exception from setup or transcoding is dropped, so no further
     * listener call comes from here on failure.
     */
    public final void captureImage() {
        Context context = this.context;
        String name = this.baseName;
        Objects.requireNonNull(name);
        File captureFile = com.bumptech.glide.c_2.v(context, StringsKt.replace(name, ".mp4", ".jpeg", false));
        File origFile = com.bumptech.glide.c_2.v(this.context, "org_" + this.baseName);
        Context context2 = this.context;
        Objects.requireNonNull(context2);
        // The content Uri lets the transcoder read the original recording through the file
        // provider.
        Uri origUri = FileProvider.getUriForFile(context2, "pl.mkonferencja.dni_betonu_app.fileprovider", origFile);
        File videoCopied = com.bumptech.glide.c_2.v(this.context, this.baseName);
        try {
            this.listener.onTranscodeStarted();
            Objects.requireNonNull(videoCopied);
            Objects.requireNonNull(origUri);
            transcodeVideo(videoCopied, origUri, captureFile);
        } catch (Exception unused) {
        }
    }

    /**
     * The photo option shows whenever fileName is set. The video option also needs baseName, a
     * loaded AppConfig and module 109 enabled. Choices come back to this picker through an
     * ItemClickHandler.
     */
    public final void showSourceDialog() {
        MKApp.Companion.getClass();
        MKApp di = MKApp.di;
        Objects.requireNonNull(di);
        AppConfig appConfig = di.getAppConfig();
        SourceChooserDialogCompanion companion = SourceChooserDialog.Companion;
        ItemClickHandler clickHandler = new ItemClickHandler(23, this);
        boolean showPhoto = this.fileName != null;
        boolean showVideo = this.baseName != null && appConfig != null && appConfig.isModuleEnabled(109);
        companion.getClass();
        SourceChooserDialog sourceChooserDialog = new SourceChooserDialog();
        sourceChooserDialog.clickHandler = clickHandler;
        sourceChooserDialog.showPhotoOption = showPhoto;
        sourceChooserDialog.showVideoOption = showVideo;
        Fragment fragment = this.fragment;
        FragmentActivity activity;
        // A fragment host supplies its activity; otherwise context must be an AppCompatActivity,
        // or the cast fails.
        if (fragment != null) {
            activity = fragment.requireActivity();
        } else {
            activity = (AppCompatActivity) this.context;
            Objects.requireNonNull(activity);
        }
        sourceChooserDialog.show(activity.getSupportFragmentManager(), "Dialog");
    }

    public final void captureVideo() {
        ActivityResultLauncher launcher = this.captureVideoLauncher;
        if (launcher != null) {
            // Records into org_ plus baseName, so that captureImage can later transcode the
            // recording into baseName; if no app handles the intent, nothing is launched.
            Intent vi = new Intent("android.media.action.VIDEO_CAPTURE");
            Context context = this.context;
            Objects.requireNonNull(context);
            // If no app handles the capture, nothing is launched.
            if (vi.resolveActivity(context.getPackageManager()) != null) {
                File captureFile = com.bumptech.glide.c_2.v(this.context, "org_" + this.baseName);
                Context context2 = this.context;
                Objects.requireNonNull(context2);
                Uri origUri = FileProvider.getUriForFile(context2, "pl.mkonferencja.dni_betonu_app.fileprovider", captureFile);
                // Flags 3 grants the camera app read and write access to the Uri, and the size
                // limit is 52428800 bytes, which is 50 × 1024 × 1024.
                vi.setFlags(3);
                vi.putExtra("output", origUri);
                vi.putExtra("android.intent.extra.sizeLimit", 52428800);
                launcher.launch(vi, null);
            }
        }
    }

    /**
     * Takes a frame at about 5 seconds into the video (5,000,000 microseconds), saves it to
     * tempFile, and passes the bitmap, the thumbnail path and the video path to onFrameReady. A
     * null frame still reaches the listener, with nothing written. Any exception, including one
     * from a null tempFile, is printed, tempFile is deleted, and the listener is not called. The
     * retriever is released on every path.
     */
    public final void extractFrameAsThumbnail(File sourceFile, File tempFile) {
        Context context = this.context;
        Objects.requireNonNull(context);
        Uri uri = FileProvider.getUriForFile(context, "pl.mkonferencja.dni_betonu_app.fileprovider", sourceFile);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(this.context, uri);
            Bitmap bitmap = mmr.getFrameAtTime(5000000L);
            if (bitmap != null && tempFile != null) {
                BitmapUtils.saveBitmap(bitmap, tempFile.getPath());
            }
            MediaPickerListener mediaPickerListener = this.listener;
            Objects.requireNonNull(tempFile);
            String path = tempFile.getPath();
            String path2 = sourceFile.getPath();
            mediaPickerListener.onFrameReady(bitmap, path, path2);
        } catch (Exception e2) {
            e2.printStackTrace();
            if (tempFile != null) {
                tempFile.delete();
            }
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Launches the crop screen with quality 95 and a bitmap cap of 2048, writing to temp in the
     * cache directory. A null sourceUri, a null context or a missing cropLauncher means nothing is
     * launched.
     */
    public final void startCrop(Uri sourceUri) {
        if (sourceUri != null) {
            int ratioX = this.aspectX;
            int ratioY = this.aspectY;
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(95);
            options.setMaxBitmapSize(2048);
            Context context;
            Uri destUri = Uri.fromFile(new File((context = this.context) != null ? context.getCacheDir() : null, "temp"));
            UCrop uCrop = UCrop.of(sourceUri, destUri);
            // When both parts are at least 1, for example 16 and 9, the ratio is locked; otherwise
            // the ratio stays free and the allowed gestures are set instead.
            if (ratioX >= 1 && ratioY >= 1) {
                uCrop.withAspectRatio(ratioX, ratioY);
            } else {
                options.setAllowedGestures(3, 3, 1);
            }
            uCrop.withOptions(options);
            Context context2 = this.context;
            Intent intent = null;
            if (context2 != null) {
                intent = uCrop.getIntent(context2);
            }
            if (intent != null) {
                ActivityResultLauncher launcher = this.cropLauncher;
                if (launcher != null) {
                    launcher.launch(intent, null);
                }
            }
        }
    }

    /**
     * Copies a picked video into baseName, then extracts its thumbnail. Copy errors are swallowed
     * and no thumbnail is extracted. A null Uri does nothing; a null baseName
     * is rethrown through sneakyThrow.
     */
    public final void copyUriToFile(Uri sourceUri) {
        try {
            if (sourceUri != null) {
                Context context = this.context;
                String name = this.baseName;
                Objects.requireNonNull(name);
                File thumbFile = com.bumptech.glide.c_2.v(context, StringsKt.replace(name, ".mp4", ".jpeg", false));
                File destFile = com.bumptech.glide.c_2.v(this.context, this.baseName);
                Context context2 = this.context;
                // With no context the copy is skipped, but extraction still runs whenever destFile
                // exists.
                if (context2 != null && destFile != null) {
                    // input can be null; destFile is then opened and left empty, and extraction
                    // still follows.
                    InputStream input = context2.getContentResolver().openInputStream(sourceUri);
                    try {
                        try {
                            FileOutputStream output = new FileOutputStream(destFile);
                            try {
                                if (input != null) {
                                    ByteStreamsKt.copyTo(input, output, 8192);
                                }
                            } catch (Throwable copyError) {
                                // Each stream is closed on both the success and the failure paths;
                                // closeFinally adds any close failure to the original error.
                                CloseableKt.closeFinally(output, copyError);
                                throw copyError;
                            }
                            output.close();
                        } catch (Throwable writeError) {
                            CloseableKt.closeFinally(input, writeError);
                            throw writeError;
                        }
                        CloseableKt.closeFinally(input, null);
                    } catch (Exception ignored) {
                        return;
                    }
                }
                if (destFile != null) {
                    try {
                        extractFrameAsThumbnail(destFile, thumbFile);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the camera app to save a photo to outFile through a provider Uri. ResultCallback later
     * crops the file named by fileName, the same arguments used here. A missing camera app is
     * ignored.
     */
    public final void launchCapture() {
        Context context = this.context;
        if (context != null) {
            File outFile = com.bumptech.glide.c_2.v(context, this.fileName);
            if (outFile != null) {
                Context context2 = this.context;
                Objects.requireNonNull(context2);
                Uri outUri = FileProvider.getUriForFile(context2, "pl.mkonferencja.dni_betonu_app.fileprovider", outFile);
                try {
                    ActivityResultLauncher launcher = this.takePictureLauncher;
                    if (launcher != null) {
                        Objects.requireNonNull(outUri);
                        launcher.launch(outUri, null);
                    }
                } catch (ActivityNotFoundException e2) {
                }
            }
        }
    }

    /**
     * Re-encodes the video at uri into sourceFile, using the same source for both the video and
     * the audio lists. Audio becomes two-channel audio/mp4a-latm. Video uses bit rate 20000000, 30
     * frames per second and a key-frame interval of 3.0. TranscodeFinishHandler receives
     * completion along with the output, the thumbnail and the source Uri.
     */
    public final void transcodeVideo(File sourceFile, Uri uri, File thumbnail) {
        String path = sourceFile.getPath();
        TranscoderOptions transcoder = new TranscoderOptions(path);
        Context context = this.context;
        Objects.requireNonNull(context);
        UriDataSource dataSource = new UriDataSource(context, uri);
        transcoder.videoSources.add(dataSource);
        ((ArrayList) transcoder.audioSources).add(dataSource);
        AudioOptions audioOptions = new AudioOptions();
        audioOptions.channels = 2;
        audioOptions.sampleRate = -1;
        audioOptions.mimeType = "audio/mp4a-latm";
        audioOptions.bitRate = Long.MIN_VALUE;
        DefaultStrategy audioStrategy = new DefaultStrategy();
        audioStrategy.options = audioOptions;
        transcoder.audioStrategy = audioStrategy;
        StrategyBuilder builder = DefaultStrategy.builder();
        builder.bitRate = 20000000L;
        builder.frameRate = 30;
        builder.keyFrameInterval = 3.0F;
        transcoder.videoStrategy = builder.build();
        transcoder.listener = new TranscodeFinishHandler(this, sourceFile, thumbnail, uri, 29);
        transcoder.transcode();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
