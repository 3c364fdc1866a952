// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Lays the legend out in rows below the content (wrapping when word wrap is on) and draws it. */
public class LegendRenderer extends Renderer {
    protected Legend mLegend;
    protected Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        mLegend = legend;
    }

    public Paint getLabelPaint() {
        return mLegendLabelPaint;
    }

    /** One entry per labelled data set, in its first colour. */
    public void computeLegend(ChartData<?> data) {
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<?> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                // Form, form size and line settings of the set are not copied here, and a set with
                // several colours still gets one entry; MPAndroidChart copies them and lists each
                // colour.
                LegendEntry entry = new LegendEntry();
                entry.label = set.getLabel();
                entry.formColor = set.getColor();
                entries.add(entry);
            }
        }
        mLegend.setComputedEntries(entries);
    }

    /** The height the legend needs, for a chart this wide. */
    public float getRequiredHeight(float width) {
        return mLegend.isEnabled() && !mLegend.getEntries().isEmpty() ? layout(null, width, 0f) + mLegend.getYOffset() : 0f;
    }

    public void renderLegend(Canvas c) {
        if (mLegend.isEnabled() && !mLegend.getEntries().isEmpty()) {
            float width = mViewPortHandler.contentWidth() + mViewPortHandler.contentLeft() * 2;
            layout(c, width, mViewPortHandler.getChartHeight() - getRequiredHeight(width) + mLegend.getYOffset());
        }
    }

    private float layout(Canvas c, float width, float top) {
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float lineHeight = Utils.textHeight(mLegendLabelPaint);
        float left = mLegend.getXOffset();
        float right = width - mLegend.getXOffset();
        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : mLegend.getEntries()) {
            float w = entryWidth(entry, lineHeight);
            if (mLegend.isWordWrapEnabled() && !row.isEmpty() && rowWidth + w > right - left) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            row.add(entry);
            rowWidth += w;
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        if (c != null) {
            for (int r = 0; r < rows.size(); r++) {
                float free = right - left - rowWidths.get(r);
                float x = left + (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? 0f
                        : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? free / 2f : free);
                float y = top + r * lineHeight;
                for (LegendEntry entry : rows.get(r)) {
                    x = drawEntry(c, entry, x, y, lineHeight);
                }
            }
        }
        return rows.size() * lineHeight;
    }

    private float formSize(LegendEntry entry, float lineHeight) {
        // With no size on the entry this falls back to 0.6 of the text line height, where
        // MPAndroidChart uses the legend's form size.
        return Float.isNaN(entry.formSize) ? lineHeight * 0.6f : Utils.convertDpToPixel(entry.formSize);
    }

    private float entryWidth(LegendEntry entry, float lineHeight) {
        float label = entry.label == null ? 0f : mLegendLabelPaint.measureText(entry.label);
        // The gap between form and label is a third of the line height here, where MPAndroidChart
        // uses the legend's form-to-text space.
        return formSize(entry, lineHeight) + lineHeight / 3f + label + mLegend.getXEntrySpace();
    }

    private float drawEntry(Canvas c, LegendEntry entry, float x, float y, float lineHeight) {
        float size = formSize(entry, lineHeight);
        float centerY = y + lineHeight / 2f;
        mLegendFormPaint.setColor(entry.formColor);
        // Every form other than CIRCLE is drawn as a filled square in this stub, including LINE
        // and NONE, which MPAndroidChart draws as a line or leaves out.
        if (entry.form == Legend.LegendForm.CIRCLE) {
            c.drawCircle(x + size / 2f, centerY, size / 2f, mLegendFormPaint);
        } else {
            c.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mLegendFormPaint);
        }
        x += size + lineHeight / 3f;
        if (entry.label != null) {
            c.drawText(entry.label, x, y - mLegendLabelPaint.getFontMetrics().ascent, mLegendLabelPaint);
            x += mLegendLabelPaint.measureText(entry.label);
        }
        return x + mLegend.getXEntrySpace();
    }
}
