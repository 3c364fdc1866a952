/*
 * Places an ad view taken from the model's reference into the card's LinearLayout. bindCard sets
 * centred full-width layout params and a fresh view id, then posts two steps to the layout's
 * queue: detach the ad from its current parent, then add it at index 0. Posted steps run in order
 * after the current pass; their exceptions are swallowed and printed only in debug builds.
 */
package com.philips.uicomponent.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import unnamed.AdExchangeCardItem
import unnamed.BaseCard
import unnamed.CardViewHolder
import unnamed.DebugHelpersKt
import unnamed.LayoutIds
import unnamed.LinearLayoutBinding

class ExchangeAdvertCard(cardModel: BaseCard, parent: ViewGroup) :
  CardViewHolder(
    LayoutIds.ad_exchange_advert_container, parent,
    cardModel
  ) {

  private var cardModel: BaseCard = cardModel
  private var boundAdView: View? = null
  /**
   * This one params object is reused across binds, and gravity is set again on each bind.
   */
  private val layoutParams = LinearLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
  )

  override fun bindCard(cardModel: BaseCard) {
    if (cardModel !is AdExchangeCardItem) {
      return
    }
    val adView = cardModel.reference?.get() as View? ?: return
    adView.layoutParams = layoutParams.apply {
      gravity = android.view.Gravity.CENTER
    }
    // A new id is generated on every bind.
    adView.id = View.generateViewId()
    // detach the ad from its previous parent before adding it to this card
    postViewOperation(adView, ::removeViews)
    postViewOperation(adView, ::addView)
  }

  override fun getCardModel(): BaseCard {
    return cardModel
  }

  override fun configureCard(d: BaseCard) {
    cardModel = d
  }

  private fun addView(view: View) {
    val layout = getBinding<LinearLayoutBinding>()?.mLayout ?: return
    // Drops the previously added ad when a different one arrives, so the layout keeps only the
    // latest.
    boundAdView?.let { if (it !== view) layout.removeView(it) }
    layout.addView(view, 0)
    boundAdView = view
  }

  /**
   * Clears every child of the old parent, not just the ad.
   */
  private fun removeViews(view: View) {
    (view.parent as ViewGroup?)?.removeAllViews()
  }

  fun postViewOperation(adView: View, viewOperation: (View) -> Unit) {
    getBinding<LinearLayoutBinding>()?.mLayout?.post {
      try {
        viewOperation(adView)
      } catch (e: Exception) {
        if (DebugHelpersKt.isDebug()) {
          e.printStackTrace()
        }
      }
    }
  }
}
