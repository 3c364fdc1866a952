/*
 * Declares the abstract data-binding holder for a media player card. It holds an ExoPlayer
 * PlayerView, a blur view, a material card, constraint layouts for content, info, controls and an
 * overlay, a progress area, icons and a title. It also holds nested bindings for a toolbar and
 * three AlbumHeaderBinding slots. The constructor only stores these references; the view model is
 * set through the abstract setViewModel and read back through getViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.philips.uicomponent.customviews.DPUIBlurView;

public abstract class PlayerBinding extends ViewDataBinding {
    public final DPUIBlurView blurView;
    public final MaterialCardView cardView;
    public final ImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout controlsLayout;
    public final LinearLayout container;
    public final ImageView iconView;
    public final ConstraintLayout infoLayout;
    /**
     * Three nested bindings of the same type, which the constructor assigns in first, second,
     * third order.
     */
    public final AlbumHeaderBinding firstButton;
    public final AlbumHeaderBinding secondButton;
    public final AlbumHeaderBinding thirdButton;
    public final ImageView overlayIcon;
    public final ConstraintLayout overlayLayout;
    public final RelativeLayout progressLayout;
    public final PlayerView playerView;
    /**
     * Not set by the constructor, so getViewModel returns null until it is assigned.
     */
    public HeroCardModel mViewModel;
    public final TextView titleView;
    public final ChipGroupBinding toolbarBinding;

    /**
     * Four ConstraintLayout and three ImageView parameters sit among the others in an order unlike
     * the fields. Callers must pass them positionally exactly as listed here.
     */
    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroupBinding toolbarBinding, LinearLayout container, DPUIBlurView blurView, ConstraintLayout contentLayout, TextView titleView, ImageView iconView, ConstraintLayout infoLayout, ImageView closeIcon, ConstraintLayout controlsLayout, MaterialCardView cardView, AlbumHeaderBinding firstButton, AlbumHeaderBinding secondButton, AlbumHeaderBinding thirdButton, ConstraintLayout overlayLayout, ImageView overlayIcon, RelativeLayout progressLayout, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.closeIcon = closeIcon;
        this.controlsLayout = controlsLayout;
        this.cardView = cardView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.overlayLayout = overlayLayout;
        this.overlayIcon = overlayIcon;
        this.progressLayout = progressLayout;
        this.playerView = playerView;
    }

    public abstract void setViewModel(HeroCardModel viewModel);

    /**
     * Returns the field directly, with no null check.
     */
    public HeroCardModel getViewModel() {
        return mViewModel;
    }
}
