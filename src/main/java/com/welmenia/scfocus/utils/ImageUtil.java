/*
 * Wraps Glide loads for news pictures, avatars, blurred backgrounds and previews. Each load is
 * first checked by canLoad, and each string url passes through StringUtils.getNormalImgPath. Level
 * badges are found by pulling the number out of a level title and looking up a mipmap by name. The
 * share helpers draw a QR strip and stack bitmaps vertically, scaling each lower picture to the
 * width of the one above. A private BlurTransformation does the blur and the optional colour
 * overlay inside Glide's transformation pipeline.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.UserLevelModel;
import com.welmenia.scfocus.widget.preview.ImagePreview;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image loading (Glide) with the app's placeholders, plus bitmap helpers for share pictures.
 * Relative image paths are resolved against the content host.
 */
public class ImageUtil {

    /**
     * Glide.with throws for a destroyed Activity, so loads are dropped for a finishing or
     * destroyed Activity and for a null context. Other contexts, such as the application, always
     * pass.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void setNewsImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // The placeholder shows while loading, and the same picture is shown on failure.
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).centerCrop()
                .placeholder(R.mipmap.ic_holder_16_9).error(R.mipmap.ic_holder_16_9).into(imageView);
    }

    /**
     * With rounded corners of radiusDp (0 gives square corners).
     */
    public static void setNewsImage(Context context, String url, ImageView imageView, int radiusDp) {
        if (!canLoad(context)) return;
        // A zero or negative radius falls back to the plain centre-cropped load.
        if (radiusDp <= 0) {
            setNewsImage(context, url, imageView);
            return;
        }
        // CenterCrop runs before RoundedCorners so the corners are cut on the final frame; in the
        // other order the crop could cut them off. The radius goes through ScreenUtils.getTrueDp
        // before use.
        Glide.with(context).load(StringUtils.getNormalImgPath(url))
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.getTrueDp(context, radiusDp)))
                .placeholder(R.mipmap.ic_holder_16_9).error(R.mipmap.ic_holder_16_9).into(imageView);
    }

    public static void setDefaultImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // No crop, so the view's own scale type decides the fit.
        Glide.with(context).load(StringUtils.getNormalImgPath(url))
                .placeholder(R.mipmap.ic_holder_16_9).error(R.mipmap.ic_holder_16_9).into(imageView);
    }

    public static void setPaikeImage(Context context, String url, ImageView imageView, int placeholder) {
        if (!canLoad(context)) return;
        // The caller's placeholder is also the error picture.
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).centerCrop()
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * As the picture is, without a placeholder.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).into(imageView);
    }

    public static void loadMsgImg(String url, Context context, ImageView imageView) {
        if (!canLoad(context)) return;
        // Like setNewsImage, but with the 1:1 placeholder.
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).centerCrop()
                .placeholder(R.mipmap.ic_holder_1_1).error(R.mipmap.ic_holder_1_1).into(imageView);
    }

    public static void circleImg(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        // Circle crop with ic_header as placeholder and error picture.
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).transform(new CircleCrop())
                .placeholder(R.mipmap.ic_header).error(R.mipmap.ic_header).into(imageView);
    }

    public static void circleImg(Context context, int resId, ImageView imageView) {
        if (!canLoad(context)) return;
        // A local resource, loaded without a placeholder.
        Glide.with(context).load(resId).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Circle crop with no placeholder, for images shown on a dark background.
     */
    public static void circleImgBlack(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) return;
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).transform(new CircleCrop()).into(imageView);
    }

    public static void setAvatorImage(Context context, String url, ImageView imageView) {
        // Same as circleImg.
        circleImg(context, url, imageView);
    }

    public static void blurImg(String url, Context context, ImageView imageView) {
        if (!canLoad(context)) return;
        // Overlay 0 means no colour is laid over the blur.
        Glide.with(context).load(StringUtils.getNormalImgPath(url)).transform(new CenterCrop(), new BlurTransformation(0))
                .into(imageView);
    }

    /**
     * Blurred and darkened, as a header background behind white text.
     */
    public static void blurImgWithBg(String url, Context context, ImageView imageView) {
        if (!canLoad(context)) return;
        // The overlay colour is part of the transformation's cache key, so this load and blurImg
        // are cached apart.
        Glide.with(context).load(StringUtils.getNormalImgPath(url))
                .transform(new CenterCrop(), new BlurTransformation(0x66000000)).into(imageView);
    }

    public static int getRankDrawable(UserLevelModel level) {
        // Falls back to ic_rank_0 when the title has no number or no matching mipmap.
        return levelDrawable("ic_rank_", level, R.mipmap.ic_rank_0);
    }

    public static int getMineRankDrawable(UserLevelModel level) {
        return levelDrawable("ic_level_", level, R.mipmap.ic_level_0);
    }

    /**
     * The level number is the first number in the level title ("新手" and no title give 0); the
     * mipmap prefix + number is used when it exists.
     */
    private static int levelDrawable(String prefix, UserLevelModel level, int fallback) {
        if (level == null || level.getTitle() == null) {
            return fallback;
        }
        // Takes the first run of digits. Example: title "Lv12" gives "12", so the name looked up
        // is prefix + "12", such as ic_rank_12.
        Matcher m = Pattern.compile("\\d+").matcher(level.getTitle());
        if (!m.find()) {
            return fallback;
        }
        // Uses the application context, so callers need not pass one.
        Context context = com.welmenia.scfocus.application.BaseApplication.getContext();
        int id = ResourcesUtils.getMipmapId(context, prefix + m.group());
        // An id of 0 is taken to mean there is no such mipmap.
        return id != 0 ? id : fallback;
    }

    public static void setImagePreview(Context context, String url) {
        // A one-item list, opened at index 0.
        setImageListPreview(context, Collections.singletonList(url), 0);
    }

    public static void setImageListPreview(Context context, List<String> urls, int index) {
        // Skipped when canLoad fails or ListUtils.isListValued rejects the list; index picks the
        // picture shown first.
        if (!canLoad(context) || !ListUtils.isListValued(urls)) return;
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageList(urls).start();
    }

    /**
     * The strip put under a shared screenshot: white, with the link's QR code on the right.
     */
    public static Bitmap initShareCode(Context context, String url) {
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getTrueDp(context, 100);
        int qrSize = ScreenUtils.getTrueDp(context, 80);
        // The same free space is left above and below the QR code and is reused as the side
        // margin. Example: if getTrueDp gives 300 and 240, the margin is 30.
        int margin = (height - qrSize) / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(ScreenUtils.getTrueDp(context, 14));
        // The baseline sits a third of the text size below the middle, which roughly centres the
        // line vertically. The text starts at the left margin.
        canvas.drawText("长按识别二维码 查看详情", margin, height / 2f + paint.getTextSize() / 3, paint);
        Bitmap qr = ZXingUtils.createQRImage(url, qrSize, qrSize);
        // Without a QR bitmap the strip holds only the text.
        if (qr != null) {
            // Right edge at width - margin, top at margin.
            canvas.drawBitmap(qr, width - margin - qrSize, margin, null);
        }
        return bitmap;
    }

    /**
     * first above second, second scaled to first's width.
     */
    public static Bitmap addBitmapTwo(Bitmap first, Bitmap second) {
        // If either input is null the other is returned unchanged; both null gives null.
        if (first == null) return second;
        if (second == null) return first;
        int width = first.getWidth();
        // Multiplying before dividing keeps integer precision. Example: first 1080 wide, second
        // 720×200 → 200×1080/720 = 300.
        int secondHeight = second.getHeight() * width / second.getWidth();
        Bitmap result = Bitmap.createBitmap(width, first.getHeight() + secondHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        // The null source rect draws all of second, stretched into the target rect.
        canvas.drawBitmap(second, null, new Rect(0, first.getHeight(), width, first.getHeight() + secondHeight), null);
        return result;
    }

    /**
     * The screen shot with the player picture drawn over it at top (the player's y in the
     * window), then the share strip below.
     */
    public static Bitmap addBitmapThree(Context context, int top, Bitmap player, Bitmap screen, Bitmap bottom) {
        // Without a screenshot, the player picture goes straight above the strip.
        if (screen == null) return addBitmapTwo(player, bottom);
        // A mutable copy is needed for the Canvas, and it leaves the screen bitmap untouched.
        Bitmap merged = screen.copy(Bitmap.Config.ARGB_8888, true);
        if (player != null) {
            Canvas canvas = new Canvas(merged);
            int width = merged.getWidth();
            // The player is scaled to the screenshot's width. Example: 640×360 on a 1080-wide
            // screenshot → 360×1080/640 = 607 px tall, drawn from y = top.
            int height = player.getHeight() * width / player.getWidth();
            canvas.drawBitmap(player, null, new Rect(0, top, width, top + height), null);
        }
        // The strip is then scaled to the screenshot's width and placed below it.
        return addBitmapTwo(merged, bottom);
    }

    /**
     * Box blur on a scaled-down copy, optionally with a colour laid over it.
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.welmenia.scfocus.utils.ImageUtil.Blur";
        /**
         * The blur works on a picture shrunk 8 times each way; RADIUS 4 gives a 9×9 box.
         */
        private static final int SAMPLING = 8;
        private static final int RADIUS = 4;
        private final int overlay;

        BlurTransformation(int overlay) {
            this.overlay = overlay;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
            // At least 1 pixel, so tiny images still work. Example: 800×600 → 100×75.
            int w = Math.max(1, src.getWidth() / SAMPLING);
            int h = Math.max(1, src.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                        int yy = y + dy;
                        // Neighbours outside the picture are skipped, so edge pixels average fewer
                        // samples; n is never 0 because the centre pixel is always counted.
                        if (yy < 0 || yy >= h) continue;
                        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                            int xx = x + dx;
                            if (xx < 0 || xx >= w) continue;
                            int c = pixels[yy * w + xx];
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                            n++;
                        }
                    }
                    // Color.rgb makes every pixel opaque, so source transparency is lost.
                    out[y * w + x] = Color.rgb(r / n, g / n, b / n);
                }
            }
            Bitmap blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
            // Scaled back to the source size; the filtered upscale smooths the blur further.
            Bitmap result = Bitmap.createScaledBitmap(blurred, src.getWidth(), src.getHeight(), true);
            // Overlay 0 skips the tint.
            if (overlay != 0) {
                // Copied to a mutable bitmap so a Canvas can draw on it.
                Bitmap mutable = result.copy(Bitmap.Config.ARGB_8888, true);
                // drawColor lays the overlay over the pixels using its own alpha.
                new Canvas(mutable).drawColor(overlay);
                result = mutable;
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Equality, hash and disk key all include overlay, so blurs with different tints never
            // share a cache entry.
            return o instanceof BlurTransformation && ((BlurTransformation) o).overlay == overlay;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + overlay;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + overlay).getBytes(CHARSET));
        }
    }
}
