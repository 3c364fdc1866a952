package com.philips.uicomponent.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The panel behind a hero card's title and buttons; the card's view holder gives it its rounded
 * or square white background.
 */
class DPUIBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
