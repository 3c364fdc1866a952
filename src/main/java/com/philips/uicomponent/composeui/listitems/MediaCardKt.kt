/*
 * Builds media card UI in Compose: a pill-shaped chip showing a media-type icon and label, and a
 * horizontal carousel of media card items. ChipView asks mediaTypeIcon for its drawable and can
 * pin itself to the bottom-start of a parent Box. The carousel can animate once to a starting
 * item, then reads the visible item indices from its LazyListState only while no scroll is
 * running. LaunchedEffects keyed on those index lists pass them to the model's visibility
 * callbacks.
 */
package com.philips.uicomponent.composeui.listitems

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.philips.uicomponent.composeui.MediaCardMediaType
import com.philips.uicomponent.customviews.visibleItemsWithThreshold
import com.philips.uicomponent.models.base.ChipData
import unnamed.AppColors
import unnamed.CarouselCardModel
import unnamed.MediaCardItemView
import unnamed.R
import unnamed.asMediaItem
import unnamed.dimension
import unnamed.iconSize
import unnamed.label2Semibold
import unnamed.smallPadding
import unnamed.xsmallPadding
import unnamed.xxsmallPadding

/**
 * Thin border at 10% alpha of the chip border color, shared by every chip.
 */
val chipBorderStroke = BorderStroke(
    width = 0.5.dp,
    color = AppColors.chipBorder.copy(alpha = 0.1f)
)

@Composable
fun ChipView(
    boxScope: BoxScope? = null,
    chipData: ChipData,
) {
    // Order matters: padding comes before clip, so the outer spacing stays outside the pill; clip
    // comes before background, so the surface fills only the circle shape; the border is drawn on
    // the same CircleShape.
    val chipModifier = Modifier
        .padding(dimension(smallPadding))
        .clip(CircleShape)
        .background(AppColors.chipSurface)
        .border(chipBorderStroke, CircleShape)
        .wrapContentWidth()
        .wrapContentHeight()
    // align exists only inside a BoxScope, hence run. With a scope the chip sits at the parent's
    // bottom-start corner; with null the modifier is used unchanged.
    val alignedModifier = boxScope?.run { chipModifier.align(Alignment.BottomStart) } ?: chipModifier
    Box(
        modifier = alignedModifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimension(smallPadding),
                    vertical = dimension(xsmallPadding)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative (no content description) and is tinted white whatever the
            // drawable's own colors.
            Icon(
                painter = painterResource(mediaTypeIcon(chipData.chipType)),
                contentDescription = null,
                modifier = Modifier.size(dimension(iconSize)),
                tint = Color.White
            )

            Text(
                text = chipData.chipText,
                modifier = Modifier.padding(
                    start = dimension(xxsmallPadding)
                ),
                style = label2Semibold
            )
        }
    }
}

/**
 * ARTICLE and any type not listed both fall back to the article drawable; for example, RECIPES
 * gives ic_recipe_icon and an unlisted type gives ic_article.
 */
fun mediaTypeIcon(type: MediaCardMediaType): Int {

    return when (type) {
        MediaCardMediaType.ARTICLE -> R.drawable.ic_article
        MediaCardMediaType.AUDIO -> R.drawable.ic_audio_icon
        MediaCardMediaType.VIDEO -> R.drawable.ic_video_icon
        MediaCardMediaType.RECIPES -> R.drawable.ic_recipe_icon
        else -> R.drawable.ic_article
    }
}

@Composable
fun MediaCardLazyRowWithTextIcon(carouselCardModel: CarouselCardModel) {
    var animateOnceToPosition = carouselCardModel.scrollPosition
    val lazyRowState = rememberLazyListState()
    var visibleItemsIndex: List<Int>? = null
    var visibleItemsIndexOnePixel: List<Int>? = null
    // Scrolls only for this one card type and only for a non-zero position, since index 0 is where
    // the row already starts. Because the effect key is the constant true, the animation is
    // launched once while the composable stays in composition; for example, scrollPosition 3
    // animates so that item index 3 leads the row.
    if (carouselCardModel.cardType == "Today_Media_Card_Large_Carousal_V2" && animateOnceToPosition != 0) {
        LaunchedEffect(true) {
            lazyRowState.animateScrollToItem(animateOnceToPosition)
            animateOnceToPosition = 0
        }
    }

    Column(
        modifier = Modifier
            .padding(start = 4.dp, top = 8.dp, bottom = 8.dp)
            .background(Color.White)
    ) {
        carouselCardModel.iconPainter
        Spacer(modifier = Modifier.height(4.dp))
        // Items are spaced by smallPadding. Each item is converted with asMediaItem and receives
        // the model's badge count as text.
        LazyRow(
            modifier = Modifier.padding(top = dimension(iconSize)),
            state = lazyRowState,
            horizontalArrangement = Arrangement.spacedBy(dimension(smallPadding))
        ) {
            itemsIndexed(
                carouselCardModel.items
            ) { _, item ->
                MediaCardItemView(asMediaItem(item), carouselCardModel.badgeCount.toString())
            }
        }
        // Observe the visible items while the row is not scrolling
        if (!lazyRowState.isScrollInProgress) {
            // These locals start as null on every composition, so while a scroll runs both lists
            // stay null. Once scrolling stops, reading isScrollInProgress triggers a recomposition
            // that fills them: first with items at least half visible, then with items showing at
            // least one pixel.
            visibleItemsIndex = lazyRowState.visibleItemsWithThreshold(percentThreshold = 0.5f)
            visibleItemsIndexOnePixel = lazyRowState.visibleItemsWithThreshold(enableOnePixel = true)
        }

        // Report the visible items to the model's callbacks
        LaunchedEffect(visibleItemsIndex) {
            // A null key restarts the effect, but let skips it. The callback gets
            // Pair(listOf(title), Pair(visible indices, all items)); for example, indices [0, 1]
            // with five items. Since the key is null during each scroll, a settled list is
            // reported again after every scroll, even when it matches the last one.
            visibleItemsIndex?.let { visibleItems ->
                carouselCardModel.onItemsVisible?.invoke(
                    Pair(
                        listOf(carouselCardModel.carouselTitle),
                        Pair(visibleItems, carouselCardModel.items)
                    )
                )
            }
        }
        // Same flow and payload shape as above, but using the one-pixel list and its own callback.
        LaunchedEffect(visibleItemsIndexOnePixel) {
            visibleItemsIndexOnePixel?.let { visibleItems ->
                carouselCardModel.onItemsVisibleAtOnePixel?.invoke(
                    Pair(
                        listOf(carouselCardModel.carouselTitle),
                        Pair(visibleItems, carouselCardModel.items)
                    )
                )
            }
        }
    }
}
