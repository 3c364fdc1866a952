package com.hp.babyplus.baby20.tracking.graph

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.hp.babyapp.R
import unnamed.CustomMarkerViewBinding

/**
 * Set the parameter accordingly to the desired effect. Currently available are:
 *  DEFAULT - the tooltip view is placed directly above the data point, horizontally centered on it
 *  WITH_Y_SLIGHTLY_RAISED - same as DEFAULT, only raised by a tenth of the tooltip view's height, as displayed in the figure,
 *                           the distance between the highlighted data point and the top of its tooltip view:
 *  _____________________________
 *  | (tooltip text)            |
 *  ^.............              |
 *  |            .<------,      |
 *  |             `.     |      |
 *  |               `    |      |
 *  |                \   |      |
 *  |                 \  | 1.1 * (tooltip view's height)
 *  |                  \ |      |
 *  |                   \|      |
 *  |               data point  v
 *  |___________________________
 *
 *
 */
@SuppressLint("ViewConstructor")
class XYMarkerView(
    context: Context,
    private val offsetStyle: MarkerViewOffsetStyle = MarkerViewOffsetStyle.DEFAULT
) : MarkerView(context, R.layout.custom_marker_view) {

    var binding: CustomMarkerViewBinding? = null

    init {
        binding = CustomMarkerViewBinding(null, getChildAt(0))
    }


    override fun getOffset(): MPPointF {
        return when(offsetStyle) {
            // A negative x of half the width centres the view on the point, and a negative y of
            // the full height puts its bottom edge on the point. For width 200 and height 80 this
            // gives (-100, -80), or (-100, -88) when raised. width / 2 is integer division, so a
            // width of 201 also gives -100.
            MarkerViewOffsetStyle.DEFAULT -> MPPointF(-(width / 2).toFloat(), -height.toFloat())
            MarkerViewOffsetStyle.WITH_Y_SLIGHTLY_RAISED-> MPPointF(-(width / 2).toFloat(), (-height * 1.1).toFloat())
        }
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        var dataloggerData: ArrayList<String>? = null
        if (e != null) {
            // A null entry or null data leaves the tooltip untouched, so it keeps showing whatever
            // it held before. Data that is not an ArrayList is treated as an empty list, which
            // hides the tooltip.
            val data = e.data
            if (data != null) {
                if (data is ArrayList<*>) {
                    dataloggerData = (data as ArrayList<String>)
                }
                if (dataloggerData == null) {
                    dataloggerData = ArrayList()
                }
            }
        }

        if (dataloggerData != null) {
            binding?.apply {
                // The text is cleared first because append accumulates across highlights. Each
                // line, the last one included, ends with a newline.
                tooltipText.text = ""
                tooltipBackground.setBackgroundResource(R.drawable.tooltip)

                // An empty list hides the tooltip's parent, which must be a RelativeLayout or the
                // cast throws.
                if (dataloggerData.isNotEmpty()) {
                    (tooltipText.parent as RelativeLayout).visibility = View.VISIBLE
                    for (s in dataloggerData) {
                        tooltipText.append("$s\n")
                    }
                } else {
                    (tooltipText.parent as RelativeLayout).visibility = View.GONE
                }
            }
        }

        // This runs after the text is set because MarkerView measures and lays out the view here;
        // getOffset then uses the new width and height.
        super.refreshContent(e, highlight)
    }

    enum class MarkerViewOffsetStyle {
        DEFAULT,
        WITH_Y_SLIGHTLY_RAISED
    }
}
