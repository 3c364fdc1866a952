/*
 * Holds a chip's media type and label text. @Keep protects it from code shrinking.
 */
package com.philips.uicomponent.models.base

import androidx.annotation.Keep
import com.philips.uicomponent.composeui.MediaCardMediaType

@Keep
data class ChipData(
    val chipType: MediaCardMediaType = MediaCardMediaType.UNKNOWN,
    val chipText: String = ""
)
