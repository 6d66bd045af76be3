// Stand-in for BGAQRCode (not served): only the members this app calls; decoding is done by ZXing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A camera preview with the scan frame over it. While spotting, preview frames are decoded off the
 * main thread and a found code goes to the delegate; the frames' brightness tells the delegate
 * when it is too dark. decodeQRCode decodes a picture file the same way. With no camera, startCamera
 * reports onScanQRCodeOpenCameraError.
 */
@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;

    private final SurfaceView mPreview;
    private final ScanBoxView mScanBoxView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private Delegate mDelegate;
    private Camera mCamera;
    private boolean mSurfaceReady;
    private boolean mSpotting;
    private boolean mDecoding;
    private Boolean mDark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes camera preview data (NV21, width x height); null when there is no code. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Decodes a picture; null when there is no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            if (Camera.getNumberOfCameras() == 0) {
                throw new IllegalStateException("no camera");
            }
            // Opens camera id 0 without checking which way it faces; BGAQRCode's startCamera()
            // asks for the back-facing camera instead.
            mCamera = Camera.open(0);
        } catch (RuntimeException e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startSpot() {
        mSpotting = true;
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
        }
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        mDecoder.shutdownNow();
    }

    /** Decodes the picture at path; the result (null when none) goes to onScanQRCodeSuccess. */
    public void decodeQRCode(final String path) {
        mDecoder.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            deliver(bitmap == null ? null : processBitmapData(bitmap));
        });
    }

    private void deliver(final String result) {
        mMainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            // Always turns the preview by 90 degrees, whatever the screen rotation; BGAQRCode
            // works the preview orientation out from the display rotation.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            if (mSpotting) {
                mCamera.setPreviewCallback(this);
            }
        } catch (Exception e) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotting || mDecoding || data == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecoding = true;
        mDecoder.execute(() -> {
            checkBrightness(data, size.width, size.height);
            final String result = processData(data, size.width, size.height);
            mMainHandler.post(() -> {
                mDecoding = false;
                if (result != null && mSpotting) {
                    stopSpot();
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                }
            });
        });
    }

    private void checkBrightness(byte[] data, int width, int height) {
        long sum = 0;
        int samples = 0;
        int pixels = width * height;
        for (int i = 0; i < pixels; i += 10) {
            sum += data[i] & 0xFF;
            samples++;
        }
        final boolean dark = samples > 0 && sum / samples < DARK_LUMINANCE;
        mMainHandler.post(() -> {
            if (mDelegate != null && (mDark == null || mDark != dark)) {
                mDark = dark;
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
