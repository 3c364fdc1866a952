package com.philips.uicomponent.composeui

/** The kind of content a media card or its chip shows; it picks the chip's icon. */
enum class MediaCardMediaType {
    ARTICLE, AUDIO, VIDEO, RECIPES, UNKNOWN
}
