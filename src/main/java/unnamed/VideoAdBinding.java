/*
 * Abstract data-binding holder for a video ad card. The play, pause, mute and close icons, a
 * label, two material cards and a constraint layout are kept in final fields. The item list and
 * the formatting object stay mutable and are set through abstract setters in a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.philips.uicomponent.utils.gam.VideoAdFormatting;

import java.util.ArrayList;

public abstract class VideoAdBinding extends ViewDataBinding {
    /**
     * A raw ArrayList, so the element type is not checked at compile time.
     */
    public ArrayList items;
    public VideoAdFormatting videoAdFormatting;
    public final View rootView;
    public final ConstraintLayout adLayout;
    public final ImageView playIcon;
    public final ImageView pauseIcon;
    public final ImageView muteIcon;
    public final ImageView closeIcon;
    public final MaterialCardView cardView;
    public final TextView adLabel;
    public final MaterialCardView overlayCard;

    /**
     * The views are matched by position: the four image views become play, pause, mute and close
     * in that order, and the first card is the main card while the second is the overlay. Passing
     * them in a different order silently swaps the icons each field holds.
     */
    public VideoAdBinding(Object obj, View view, int i, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, MaterialCardView materialCardView, TextView textView, MaterialCardView materialCardView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.rootView = view2;
        this.playIcon = imageView;
        this.pauseIcon = imageView2;
        this.muteIcon = imageView3;
        this.closeIcon = imageView4;
        this.cardView = materialCardView;
        this.adLabel = textView;
        this.overlayCard = materialCardView2;
        this.adLayout = constraintLayout;
    }

    public abstract void setItems(ArrayList arrayList);

    public abstract void setVideoAdFormatting(VideoAdFormatting videoAdFormatting);
}
