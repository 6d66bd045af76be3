/*
 * Draws a set of named regions loaded from an SVG asset, lets the user select one with a tap, and
 * supports zooming in steps and dragging. loadMap parses each path once in the constructor into a
 * Province, which holds a Path for drawing and a Region for hit tests. It also grows mapBounds to
 * cover every outline. fitScale, onDraw and onTap share the same transform: the map's centre goes
 * to the view's centre, scaled by the fit factor times the zoom, then shifted by the drag offset.
 * Selection, cancel and zoom changes are reported to the listener.
 */
package com.welmenia.scfocus.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A map of regions read from the SVG asset "map/regions.svg" (each &lt;path&gt; with its region
 * name in "title" or "id" and the outline in "d"). Tapping a region selects it (tap it again or
 * outside to cancel); the map zooms between the given scale limits and can be dragged.
 */
public class ChinaMapView extends View {

    public interface onProvinceClickLisener {
        void onSelectProvince(String provinceName);

        void onCancelProvince();

        void onScaleChange(String scale);
    }

    private static final String ASSET = "map/regions.svg";

    /**
     * One outline from the asset. name is null when the path has neither title nor id, and region
     * is the path rasterised in integer map units for tap tests.
     */
    private static class Province {
        String name;
        Path path;
        Region region;
    }

    private final List<Province> provinces = new ArrayList<>();
    private final RectF mapBounds = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private Province selected;
    private onProvinceClickLisener listener;
    /**
     * scale is the zoom factor that fitScale multiplies onto the fit-to-view factor. Once setScale
     * has run, it stays within [scaleMin, scaleMax].
     */
    private float scaleMin = 1, scaleMax = 4, scale = 1;
    /**
     * The drag offset is in view pixels and is applied before the scale, so the map moves exactly
     * as far as the finger at any zoom.
     */
    private float offsetX, offsetY;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(1);
        loadMap(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the view's onTouchEvent claim the
                // gesture, so scrolls and taps keep arriving.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the new one, so
                // subtracting them moves the map with the finger.
                offsetX -= distanceX;
                offsetY -= distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private void loadMap(Context context) {
        // Any failure, such as a missing asset or unparsable path data, ends loading silently, and
        // paths added before it stay on the map.
        try (InputStream in = context.getAssets().open(ASSET)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                    String d = parser.getAttributeValue(null, "d");
                    if (d == null) continue;
                    Province p = new Province();
                    p.name = parser.getAttributeValue(null, "title");
                    // title is preferred and id is the fallback. If both are missing, the tap
                    // listener receives a null name.
                    if (p.name == null) p.name = parser.getAttributeValue(null, "id");
                    p.path = PathParser.createPathFromPathData(d);
                    RectF r = new RectF();
                    p.path.computeBounds(r, true);
                    p.region = new Region();
                    // Region.setPath needs a clip region, so the path's bounds are truncated to
                    // ints and used as the clip.
                    p.region.setPath(p.path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
                    if (provinces.isEmpty()) mapBounds.set(r);
                    else mapBounds.union(r);
                    provinces.add(p);
                }
            }
        } catch (Exception e) {
            // no map data: the view stays empty
        }
    }

    public void setOnProvinceClickLisener(onProvinceClickLisener listener) {
        this.listener = listener;
    }

    /**
     * The new limit takes effect on the next setScale, and the current scale is not clamped again
     * here.
     */
    public void setScaleMin(float scaleMin) {
        this.scaleMin = scaleMin;
    }

    public void setScaleMax(float scaleMax) {
        this.scaleMax = scaleMax;
    }

    /**
     * Zoom moves in whole steps through setScale. For example, at scale 4 with scaleMax 4,
     * enlarging leaves it at 4 but still reports "4".
     */
    public void enlargeScale() {
        setScale(scale + 1);
    }

    public void narrowScale() {
        setScale(scale - 1);
    }

    /**
     * Cancel is reported only when something was selected, so repeated resets do not repeat
     * onCancelProvince.
     */
    public void resetMap() {
        offsetX = 0;
        offsetY = 0;
        setScale(scaleMin);
        if (selected != null) {
            selected = null;
            if (listener != null) listener.onCancelProvince();
        }
    }

    private void setScale(float newScale) {
        scale = Math.max(scaleMin, Math.min(scaleMax, newScale));
        if (listener != null) {
            // With no decimals, a scale of 3 is reported as "3".
            listener.onScaleChange(String.format(Locale.CHINA, "%.0f", scale));
        }
        invalidate();
    }

    /**
     * Map units to view pixels: the map fitted to the view, then zoomed about the centre and
     * dragged.
     */
    private float fitScale() {
        // Before layout, or with no map, the factor is 1.
        if (mapBounds.isEmpty() || getWidth() == 0) return 1;
        // For example, a 1000x800 view and a 500x200 map fit at min(2, 4) = 2, and at scale 2 this
        // gives 4.
        return Math.min(getWidth() / mapBounds.width(), getHeight() / mapBounds.height()) * scale;
    }

    private void onTap(float x, float y) {
        float s = fitScale();
        // This inverts the onDraw transform. With width 1000, offsetX 0, s 2 and centreX 250, a
        // tap at x 600 maps to (600-500)/2+250 = 300.
        float mx = (x - getWidth() / 2f - offsetX) / s + mapBounds.centerX();
        float my = (y - getHeight() / 2f - offsetY) / s + mapBounds.centerY();
        Province hit = null;
        for (Province p : provinces) {
            // The first province in asset order whose region contains the truncated point wins.
            if (p.region.contains((int) mx, (int) my)) {
                hit = p;
                break;
            }
        }
        // A tap that misses, or lands on the current selection, cancels it.
        if (hit == null || hit == selected) {
            if (selected != null) {
                selected = null;
                if (listener != null) listener.onCancelProvince();
            }
        } else {
            // Switching straight from one region to another reports only onSelectProvince, with no
            // cancel in between.
            selected = hit;
            if (listener != null) listener.onSelectProvince(hit.name);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (provinces.isEmpty()) return;
        float s = fitScale();
        canvas.save();
        // These run in reverse order on map points: centre the map on the origin, scale, then move
        // to the view centre plus the drag offset.
        canvas.translate(getWidth() / 2f + offsetX, getHeight() / 2f + offsetY);
        canvas.scale(s, s);
        canvas.translate(-mapBounds.centerX(), -mapBounds.centerY());
        // The stroke is divided by the scale so outlines stay one pixel wide. At s 4, for example,
        // it is 0.25 map units.
        strokePaint.setStrokeWidth(1 / s);
        for (Province p : provinces) {
            fillPaint.setColor(p == selected ? Color.parseColor("#2F80ED") : Color.parseColor("#A8C8F0"));
            canvas.drawPath(p.path, fillPaint);
            canvas.drawPath(p.path, strokePaint);
        }
        canvas.restore();
    }
}
