package app.vibration;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import kotlin.jvm.functions.Function1;

/**
 * Reads QR codes from the back camera's preview: each preview frame is decoded with ZXing and the
 * text of a code goes to onCode. Without a camera the preview stays empty and nothing is read;
 * onCode then runs only for a value handed to it directly.
 */
public final class CodeReader implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    public final TextureView preview;
    public final Function1 onCode;
    public final QRCodeReader reader = new QRCodeReader();
    public Camera camera;
    public boolean reading;
    public String lastCode;
    public boolean permissionAsked;

    public CodeReader(TextureView preview, Function1 onCode) {
        this.preview = preview;
        this.onCode = onCode;
        preview.setSurfaceTextureListener(this);
    }

    public final void start() {
        reading = true;
        if (camera == null && preview.isAvailable()) {
            open(preview.getSurfaceTexture());
        }
    }

    /**
     * Starts reading when the app may use the camera, and otherwise asks for that once; the
     * answer reaches the activity's onRequestPermissionsResult, which calls start.
     */
    public final void resume(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            start();
        } else if (!permissionAsked) {
            permissionAsked = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    public final void stop() {
        reading = false;
        release();
    }

    /**
     * A code was taken: the same code is not reported again until another one is read.
     */
    public final void onMessage(String code) {
        lastCode = code;
    }

    public final void open(SurfaceTexture texture) {
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(texture);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            release();
        }
    }

    public final void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!reading) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        try {
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            if (!code.equals(lastCode)) {
                onCode.invoke(code);
            }
        } catch (ReaderException e) {
            // No code in this frame.
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (reading && camera == null) {
            open(texture);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        release();
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
