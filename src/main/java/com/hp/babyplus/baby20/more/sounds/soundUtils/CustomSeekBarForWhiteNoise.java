/*
 * Draws a seek bar whose track is a row of colored bands under the normal thumb and progress.
 * Callers pass a list of ColorSpec entries through setSegments. onDraw turns each entry's weight
 * into a share of the view width, lays the bands end to end, and then lets the base class draw on
 * top. setSeekBarThumbText swaps the thumb drawable and the side padding based on the
 * audio-playing flag in preferences. Preferences is null unless set from outside; every
 * constructor calls inject, which hands this view to the app component.
 */
package com.hp.babyplus.baby20.more.sounds.soundUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.ColorSpec;
import unnamed.ViewBindings;

public class CustomSeekBarForWhiteNoise extends AppCompatSeekBar {
    public final Context context;
    public ArrayList segments = new ArrayList();
    public AppPreferences preferences;

    public CustomSeekBarForWhiteNoise(Context context) {
        super(context);
        this.context = context;
        inject();
    }

    public CustomSeekBarForWhiteNoise(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inject();
    }

    public CustomSeekBarForWhiteNoise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inject();
    }

    /**
     * Uses the horizontal physical dpi over 160, not the density bucket, and rounds. For example,
     * 8 dp at an xdpi of 320 gives 16 px.
     */
    public int dpToPx(int i) {
        return Math.round(((float) i) * (BabyPlusApp.getInstance().getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public void setSegments(ArrayList arrayList) {
        this.segments = arrayList;
    }

    public final void inject() {
        BabyPlusApp.getInstance().getAppComponent().injectSeekBar(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With an empty segment list, nothing is drawn at all, not even the base seek bar, because
        // super.onDraw sits inside this branch.
        if (!this.segments.isEmpty()) {
            int width = getWidth();
            int height = getHeight();
            int thumbOffset = getThumbOffset();
            // i is the left edge of the next band, so each band starts exactly where the previous
            // one ended.
            int i = 0;
            for (int i2 = 0; i2 < this.segments.size(); i2++) {
                ColorSpec colorSpec = (ColorSpec) this.segments.get(i2);
                Paint paint = new Paint();
                paint.setColor(getResources().getColor(colorSpec.colorRes));
                // weight is read as a percent of width. For example, width 400 and weight 25 add
                // 100 px to the running edge, with any fraction truncated.
                int i3 = ((int) ((colorSpec.weight * ((float) width)) / 100.0f)) + i;
                // The last band is forced to end at width, so truncation or weights that don't sum
                // to 100 leave no gap or overflow. For example, weights 33, 33, 33 on 300 px give
                // edges 99, 198 and then 300 instead of 297.
                if (i2 == this.segments.size() - 1 && i3 != width) {
                    i3 = width;
                }
                Rect rect = new Rect();
                // Each band runs from half the thumb offset plus 3 dp down to half the thumb
                // offset plus 8 dp, a strip 5 dp tall.
                rect.set(i, (thumbOffset / 2) + dpToPx(3), i3, (thumbOffset / 2) + dpToPx(8));
                canvas.drawRect(rect, paint);
                i = i3;
            }
            // The base drawing comes after the bands, so the thumb and progress appear over the
            // colored strip.
            super.onDraw(canvas);
        }
    }

    @Override
    public synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    @Override
    public synchronized void setProgress(int i) {
        super.setProgress(i);
    }

    public void setSeekBarThumbText(boolean z) {
        Drawable d;
        // The disabled thumb is chosen only when audio is playing and z is false; every other
        // combination gets the filled thumb.
        if (this.preferences.isAudioPlaying() && !z) {
            d = ViewBindings.resolveDrawable(this.context, R.drawable.circle_disabled_sounds);
        } else {
            d = ViewBindings.resolveDrawable(this.context, R.drawable.circle_filled_sounds);
        }
        setThumb(d);
        // Padding each side by half the thumb width minus one keeps the thumb inside the view at
        // both ends of the track.
        setPadding(d.getIntrinsicWidth() / 2 - 1, 0, d.getIntrinsicWidth() / 2 - 1, 0);
    }
}
