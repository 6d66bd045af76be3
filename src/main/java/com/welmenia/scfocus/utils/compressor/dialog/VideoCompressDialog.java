/*
 * Callers set the input path, output path and callback, then call show, which starts the copy on a
 * worker thread. That thread reads samples with MediaExtractor and writes them unchanged with
 * MediaMuxer, with no decoding or re-encoding. It posts the outcome back to the main thread
 * through finish, which closes the dialog and then calls the callback.
 */
package com.welmenia.scfocus.utils.compressor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.nio.ByteBuffer;

/**
 * Modal progress dialog that rewrites the input video into a fresh MP4 at the output path (its
 * audio and video tracks only, metadata and other tracks dropped) on a worker thread, then
 * reports success with the output path or failure with a code and message.
 */
public class VideoCompressDialog extends Dialog {

    public interface OnCallback {
        void success(String outfile);

        void fail(int code, String error);
    }

    private String inputPath;
    private String outputPath;
    private OnCallback callback;
    /**
     * Bound to the main looper so that finish can touch the dialog and call the callback from the
     * worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoCompressDialog(Context context) {
        super(context);
        // The dialog can't be cancelled, so it stays up until the worker ends and finish dismisses
        // it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to px; at a density of 3.0 that is 72 px of padding on each side.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("视频压缩中...");
        layout.addView(text);
        setContentView(layout);
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setCallback(OnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Each show call starts a new copy thread. The paths and callback must be set before this,
        // since compress reads them on that thread.
        new Thread(this::compress, "video-compress").start();
    }

    private void compress() {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputPath);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // trackMap[i] is the muxer's track index for extractor track i, or -1 when the track
            // is not audio or video.
            int[] trackMap = new int[trackCount];
            // The read buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE declared
            // by any copied track, so a sample of that declared size fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    // Only selected tracks are returned by readSampleData, so other tracks never
                    // reach the copy loop.
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // MediaMuxer needs every track added before start, which is why the track loop runs to
            // the end first.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                // A negative size means no selected track has samples left, which ends the loop.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag is carried over, mapped to the key-frame flag that the muxer
                // reads from BufferInfo.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            finish(true, 0, outputPath);
        } catch (Exception e) {
            // Any exception, from a bad path to a muxer error, is reported as code -1 with the
            // exception message.
            finish(false, -1, "视频压缩失败：" + e.getMessage());
        } finally {
            // Both objects are released on success and on failure. Errors from muxer.release are
            // swallowed, so they can't replace the result already posted.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void finish(boolean ok, int code, String message) {
        mainHandler.post(() -> {
            // Dismissing only while showing leaves a dialog that was already closed before the
            // post ran untouched.
            if (isShowing()) {
                dismiss();
            }
            if (callback != null) {
                if (ok) {
                    callback.success(message);
                } else {
                    callback.fail(code, message);
                }
            }
        });
    }
}
