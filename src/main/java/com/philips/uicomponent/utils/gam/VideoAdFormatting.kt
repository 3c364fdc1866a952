/*
 * Holds the formatting options for a video ad, filled in by Gson from the serialized names, and
 * passes them between components as a Parcelable. The layout and theme are kept as raw strings and
 * are mapped to VideoDataModel.Mode and Theme only when read. sanitize swaps unknown strings for
 * the defaults in place. The parcel form is four strings, written and read in the same order, with
 * booleans stored as "true" or "false" text.
 */
package com.philips.uicomponent.utils.gam

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.R

/**
 * Object that hold the various formatting options for video ads.
 *
 * @param companionsLayout Mode of Companion Banners on Video Ads, see [VideoDataModel.Mode].
 * @param companionsOnToday The [companionsOnToday] parameter is used to show the companions on the
 *                       today card.
 * @param autoPlayEnabled Autoplaying video config.
 * @param themeCardChin Style of the [Theme] used for the card.
 */
@Keep
data class VideoAdFormatting(
    @SerializedName("CompanionsLayout")
    private var companionsLayout: String,
    @SerializedName("CompanionsOnToday")
    private val companionsOnToday: Boolean,
    @SerializedName("AutoPlayEnabled")
    private val autoPlayEnabled: Boolean,
    @SerializedName("ThemeCardChin")
    private var themeCardChin: String
) : Parcelable {
    /**
     * Must read in the same order that writeToParcel writes. Missing values fall back to the
     * default mode and theme, companions shown on the today card, and autoplay off.
     */
    constructor(parcel: Parcel) : this(
        companionsLayout = parcel.readString()
            ?: VideoDataModel.Mode.Companion.getDefaultMode().mode,
        companionsOnToday = parcel.readString()?.toBoolean() ?: true,
        autoPlayEnabled = parcel.readString()?.toBoolean() ?: false,
        themeCardChin = parcel.readString()
            ?: Theme.getDefault().style
    )

    fun getMode(): VideoDataModel.Mode = VideoDataModel.Mode.Companion.fromString(companionsLayout)

    fun getTheme(): Theme = Theme.fromStyle(themeCardChin)

    fun isAutoPlayEnabled(): Boolean {
        return autoPlayEnabled
    }

    /**
     * Changes this object and returns it for chaining. Calling it before getTheme matters: an
     * unknown style such as "Blue" becomes Native here, while getTheme on the raw value would give
     * Dark.
     */
    fun sanitize(): VideoAdFormatting {
        if (!VideoDataModel.Mode.Companion.isValid(companionsLayout)) {
            companionsLayout = VideoDataModel.Mode.Companion.getDefaultMode().mode
        }

        if (!VideoAdFormatting.Theme.isKnownStyle(themeCardChin)) {
            themeCardChin = VideoAdFormatting.Theme.getDefault().style
        }

        return this
    }

    fun shouldShowCompanionsOnTodayCard(): Boolean = companionsOnToday

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companionsLayout)
        parcel.writeString(companionsOnToday.toString())
        parcel.writeString(autoPlayEnabled.toString())
        parcel.writeString(themeCardChin)
    }

    class ParcelCreator : Parcelable.Creator<VideoAdFormatting> {

        override fun createFromParcel(parcel: Parcel): VideoAdFormatting = VideoAdFormatting(parcel)

        override fun newArray(size: Int): Array<VideoAdFormatting?> = arrayOfNulls(size)

        /**
         * Unlike the parcel fallback, this default has autoplay on.
         */
        fun createDefault() = VideoAdFormatting(
            companionsLayout = VideoDataModel.Mode.Companion.getDefaultMode().mode,
            companionsOnToday = true,
            autoPlayEnabled = true,
            themeCardChin = Theme.getDefault().style
        )
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Each theme maps a style name to colour resources for the card's text, call-to-action, layout
     * background, chip text and action hint.
     */
    enum class Theme(
        val style: String,
        @ColorRes val textColor: Int,
        @ColorRes val ctaTextColor: Int,
        @ColorRes val ctaBackgroundColor: Int,
        @ColorRes val layoutBackgroundColor: Int,
        @ColorRes val chipTextColor: Int,
        @ColorRes val actionHintColor: Int
    ) {
        Native(
            style = "Native",
            textColor = R.color.dpui_black,
            ctaTextColor = R.color.dpui_white,
            ctaBackgroundColor = R.color.dpui_primary,
            layoutBackgroundColor = R.color.dpui_white,
            chipTextColor = R.color.dpui_text_color,
            actionHintColor = R.color.dpui_grey_a1a1a1
        ),
        Dark(
            style = "Dark",
            textColor = R.color.dpui_white,
            ctaTextColor = R.color.dpui_text_color,
            ctaBackgroundColor = R.color.dpui_white,
            layoutBackgroundColor = R.color.dpui_grey_838387,
            chipTextColor = R.color.dpui_grey_DCDCE0,
            actionHintColor = R.color.dpui_white
        );

        companion object {
            fun getDefault(): Theme = Native

            /**
             * The match ignores case, so "dark" and "DARK" both give Dark. Any unmatched style
             * also gives Dark, not the Native default.
             */
            fun fromStyle(theme: String): Theme =
                values().find { it.style.equals(theme, true) } ?: Dark

            /**
             * Uses the same case-insensitive match as fromStyle; a null style matches nothing.
             */
            fun isKnownStyle(style: String?): Boolean =
                values().any { it.style.equals(style, true) }
        }
    }
}
