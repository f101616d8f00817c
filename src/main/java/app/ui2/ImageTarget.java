/*
 * Receives a loaded bitmap and routes it by kind. Kind 0 serves WallMessageActivity: the bitmap is
 * kept and a document picker is opened to save it as a JPEG. Any other kind serves
 * PhotoBoothFragment: the bitmap is stored and BuildBitmapCoroutine is started in the fragment's
 * lifecycle scope. In e, only kind 0 reacts, by closing the activity's dialog.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.elnobex.mkonferencja.model.FileInfo;
import app.screens.PhotoBoothFragment;
import app.screens.BuildBitmapCoroutine;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;

public final class ImageTarget extends u4.b_2 {
  public final int kind;
  public final Object target;

  /**
   * kind and target must match: 0 needs a WallMessageActivity and any other kind a
   * PhotoBoothFragment, or the casts throw ClassCastException.
   */
  public ImageTarget(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void i(Drawable drawable) {
  }

  @Override
  public void e(Drawable drawable) {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        ((WallMessageActivity) obj).dismissDialog();
        return;
      default:
        return;
    }
  }

  private void onPlaceholderFailed(Drawable drawable) {
  }

  private void onPlaceholderLoaded(Drawable drawable) {
  }

  @Override
  public final void b(Object obj, com.bumptech.glide.request.transition.Transition transition) {
    int i = this.kind;
    Object obj2 = this.target;
    switch (i) {
      case 0:
        // let the user pick where to save the loaded image
        Bitmap bitmap = (Bitmap) obj;
        WallMessageActivity wallMessageActivity = (WallMessageActivity) obj2;
        wallMessageActivity.placeholderBitmap = bitmap;
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/jpeg");
        FileInfo fileInfo = wallMessageActivity.wallMessage;
        // The suggested file name is the part after the last slash, so the path
        // uploads/wall/pic.jpg gives pic.jpg; a path with no slash, or only a leading one such as
        // /pic.jpg, is used unchanged, and a missing message gives a null title.
        String fileName = fileInfo != null ? fileInfo.path : null;
        int lastSlash = fileName != null ? fileName.lastIndexOf("/") : -1;
        if (lastSlash > 0) {
          fileName = fileName.substring(lastSlash + 1);
        }
        intent.putExtra("android.intent.extra.TITLE", fileName);
        // Without a launcher no picker opens, but the dialog is still dismissed below.
        ActivityResultLauncher launcher = wallMessageActivity.launcher;
        if (launcher != null) {
          launcher.launch(intent, null);
        }
        wallMessageActivity.dismissDialog();
        return;
      default:
        Bitmap bitmap2 = (Bitmap) obj;
        PhotoBoothFragment bitmapScreen = (PhotoBoothFragment) obj2;
        // The bitmap is set on the fragment before the coroutine is launched, so it is already in
        // place when BuildBitmapCoroutine runs with that fragment.
        bitmapScreen.bitmap = bitmap2;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bitmapScreen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BuildBitmapCoroutine(bitmapScreen));
        return;
    }
  }
}
