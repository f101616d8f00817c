/*
 * Handles the two buttons of the wall post editor, chosen by the action code. Action 0 validates
 * and sends a post: it requires a logged-in profile, respects any curfew notice and requires text
 * or an attachment. The text must also be at most 1024 characters after trimming. It then locks
 * the editor, shows progress and passes the trimmed text and attachment files to the wall
 * repository. Any other code opens the media picker's source dialog.
 */
package app.screens;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.base.BaseActivity;
import app.callback.PostEditorBinding;
import app.core.UserApi;
import kotlin.jvm.internal.Intrinsics;
import app.media.MediaPicker;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import app.sync.AppConfig;
import app.sync.WallChatSync;
import app.text.StringUtils;

public final class PostClickListener implements View.OnClickListener {
    public final int action;
    public final WallFragment fragment;

    public PostClickListener(WallFragment wallFragment, int i) {
        this.action = i;
        this.fragment = wallFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final WallFragment wallFragment = this.fragment;
                UserApi userApi = wallFragment.userApi;
                BaseActivity baseActivity = null;
                // No UserApi or no profile counts as logged out, and the user is shown the login
                // dialog if the host is a BaseActivity.
                if ((userApi != null ? UserApi.getProfile() : null) == null) {
                    FragmentActivity activity = wallFragment.getActivity();
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.showLoginRequiredDialog();
                    }
                } else {
                    FragmentActivity activity2 = wallFragment.getActivity();
                    AppConfig session;
                    // The notice is null when there is no activity or session; a non-empty notice
                    // blocks posting and is shown as a snackbar instead.
                    final String curfewNotice = (activity2 == null || (session = wallFragment.getSession()) == null) ? null : session.getCurfewNotice(activity2, 1);
                    if (!TextUtils.isEmpty(curfewNotice)) {
                        final String notice = curfewNotice == null ? "" : curfewNotice;
                        PostEditorBinding noticeBinding = (PostEditorBinding) wallFragment.viewRef;
                        DialogUtils.showSnackbar(wallFragment, notice, noticeBinding != null ? noticeBinding.attachmentLayout : null, 2);
                    } else if (!wallFragment.isLoaded) {
                        PostEditorBinding editorBinding = (PostEditorBinding) wallFragment.viewRef;
                        String textString = StringUtils.getTextString(editorBinding != null ? editorBinding.editor : null);
                        // Trims whitespace (chars <= ' ') from both ends of the text
                        int length = textString.length() - 1;
                        // Example: for "  hi " the loop ends with i = 2 and length = 3, giving
                        // "hi". For all-whitespace text such as "  ", i passes length and the
                        // substring is empty.
                        int i = 0;
                        boolean startFound = false;
                        while (i <= length) {
                            boolean isWhitespace = Intrinsics.compare(textString.charAt(!startFound ? i : length), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    i++;
                                }
                            } else if (!isWhitespace) {
                                break;
                            } else {
                                length--;
                            }
                        }
                        final String trimmed = textString.subSequence(i, length + 1).toString();
                        // Empty text is accepted only when wallTitle, the attachment path, is set;
                        // otherwise the tap does nothing and shows no message.
                        if (!TextUtils.isEmpty(trimmed) || wallFragment.wallTitle != null) {
                            // The 1024-character limit applies to the trimmed text, so surrounding
                            // whitespace does not count against it.
                            if (trimmed.length() <= 1024) {
                                DialogUtils.hideKeyboard(wallFragment);
                                // The flag is set before the request so that a second tap cannot
                                // send a duplicate post.
                                wallFragment.isLoaded = true;
                                PostEditorBinding binding = (PostEditorBinding) wallFragment.viewRef;
                                if (binding != null) {
                                    // 4 is View.INVISIBLE, which hides the send button while
                                    // keeping its space in the layout; the progress bar is made
                                    // VISIBLE (0) below.
                                    binding.sendButton.setVisibility(4);
                                }
                                PostEditorBinding binding2 = (PostEditorBinding) wallFragment.viewRef;
                                if (binding2 != null) {
                                    binding2.attachButton.setEnabled(false);
                                }
                                PostEditorBinding binding3 = (PostEditorBinding) wallFragment.viewRef;
                                if (binding3 != null) {
                                    binding3.editor.setEnabled(false);
                                }
                                PostEditorBinding binding4 = (PostEditorBinding) wallFragment.viewRef;
                                if (binding4 != null) {
                                    binding4.progressBar.setVisibility(0);
                                }
                                // The post is sent only when the fragment has a wall repository.
                                WallChatSync wallChatSync = wallFragment.wallRepository;
                                if (wallChatSync != null) {
                                    // wallTitle and wallSubtitle are treated as file paths and
                                    // passed as the two attachment files, each null when absent.
                                    File file = wallFragment.wallTitle != null ? new File(wallFragment.wallTitle) : null;
                                    File file2 = wallFragment.wallSubtitle != null ? new File(wallFragment.wallSubtitle) : null;
                                    PostEditorBinding binding5 = (PostEditorBinding) wallFragment.viewRef;
                                    String textString2 = StringUtils.getTextString(binding5 != null ? binding5.editor : null);
                                    // Same trimming as above, on the current editor text
                                    int length2 = textString2.length() - 1;
                                    int i2 = 0;
                                    boolean startFound2 = false;
                                    while (i2 <= length2) {
                                        boolean isWhitespace2 = Intrinsics.compare(textString2.charAt(!startFound2 ? i2 : length2), 32) <= 0;
                                        if (!startFound2) {
                                            if (!isWhitespace2) {
                                                startFound2 = true;
                                            } else {
                                                i2++;
                                            }
                                        } else if (!isWhitespace2) {
                                            break;
                                        } else {
                                            length2--;
                                        }
                                    }
                                    // The outcome is handled by ResponseHandler with code 3 on the
                                    // same fragment.
                                    wallChatSync.postWallEntry(file, file2, textString2.subSequence(i2, length2 + 1).toString(), new ResponseHandler(wallFragment, 3));
                                }
                            } else {
                                String string = wallFragment.getString(R.string.posts_string_limit_exceeded);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                PostEditorBinding binding6 = (PostEditorBinding) wallFragment.viewRef;
                                DialogUtils.showSnackbar(wallFragment, string, binding6 != null ? binding6.attachmentLayout : null, 2);
                            }
                        }
                    }
                }
                break;
            default:
                // Every non-zero action opens the picker's source choice; nothing happens when the
                // fragment has no picker.
                MediaPicker mediaPicker = this.fragment.imagePicker;
                if (mediaPicker != null) {
                    mediaPicker.showSourceDialog();
                }
                break;
        }
    }
}
