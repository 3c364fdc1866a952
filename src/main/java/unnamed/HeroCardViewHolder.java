/*
 * View holder for a hero card with a video player. bindCard puts the card model into the data
 * binding, makes sure the shared HeroCardVideoPlayerManager has a usable player, forwards clicks
 * on the player view to the item view and sets the blur view background by platform version.
 * onViewBound passes a view to the bound model's click handler, and configureCard replaces the
 * stored model.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.philips.uicomponent.helpers.HeroCardVideoPlayerHelper;

import java.lang.ref.WeakReference;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class HeroCardViewHolder extends CardViewHolder {

    public BaseCard cardModel;
    public final ViewGroup parent;

    public HeroCardViewHolder(final BaseCard cardModel, final ViewGroup parent) {
        super(LayoutIds.dpui_layout_card_hero, parent, cardModel);
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.cardModel = cardModel;
        this.parent = parent;

    }

    /**
     * The clicked view is unused; the click is re-issued on the whole item view, whose own click
     * handling then runs.
     */
    public static final void performItemClick(final HeroCardViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.itemView.performClick();
    }

    @Override
    public void bindCard(final BaseCard cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        // Nothing is bound while the binding is null, and a model that is not a HeroCardModel
        // makes the cast below throw.
        PlayerBinding binding = (PlayerBinding) this.getBinding();
        if (binding != null) {
            binding.setViewModel((HeroCardModel) cardModel);
            final HeroCardVideoPlayerManager manager = HeroCardVideoPlayerManager.INSTANCE;
            // A new player is created when none exists or the current one reports it is missing
            boolean createPlayer = true;
            if (manager.getPlayer() != null) {
                HeroCardVideoPlayerHelper helper = manager.getPlayer();
                // Example: an existing helper whose isPlayerMissing returns false is reused, and
                // no new player is made.
                createPlayer = helper != null && helper.isPlayerMissing();
            }
            if (createPlayer) {
                // The helper gets only a weak reference to the context, so it does not keep that
                // context from being collected.
                manager.setPlayer(new HeroCardVideoPlayerHelper(new WeakReference<>((binding.getRoot().getContext()))));
            }
            // Applies the new view model at once, before the listener and background are set.
            binding.executePendingBindings();

            binding.playerView.setOnClickListener((view ->
                    performItemClick(this, view)
            ));

            applyBackground(binding);
        }
    }

    @Override
    public BaseCard getCardModel() {
        return this.cardModel;
    }


    @Override
    public void onViewBound(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PlayerBinding binding = (PlayerBinding) this.getBinding();
        if (binding != null) {
            // Uses the model held by the binding, not the cardModel field; a missing model or
            // handler makes this a no-op.
            BaseCard cardSource = binding.getViewModel();
            if (cardSource != null) {
                ViewClickHandler clickHandler = cardSource.getClickHandler();
                if (clickHandler != null) {
                    clickHandler.onViewClick(view);
                }
            }
        }

    }

    @Override
    public void configureCard(final BaseCard d) {
        // bindCard does not change this field; only the constructor and this method set it.
        Intrinsics.checkNotNullParameter(d, "<set-?>");
        this.cardModel = d;
    }

    public final void applyBackground(final PlayerBinding binding) {
        // Android 12 (API 31) and later get the rounded background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.blurView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds2.dpui_bg_full_rounded_white_rect));
        } else {
            binding.blurView.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds2.dpui_bg_white_rect));
        }
    }

}
