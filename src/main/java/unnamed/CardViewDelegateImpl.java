/*
 * Implements the card shadow strategy by keeping the card's geometry in a RoundedColorDrawable set
 * as the host's background, while the host view's own elevation and outline clipping draw the
 * shadow. setup must run first, because every other accessor casts getBackgroundDrawable back to
 * RoundedColorDrawable. The stored values are cross-wired: setRadius and getMaxElevation use the
 * drawable's padding, while getRadius and setShadowSize use the drawable's radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardViewDelegateImpl implements CardShadowStrategy {
    @Override
    public void setup(ShadowHost shadowHost, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        RoundedColorDrawable background = new RoundedColorDrawable(colorStateList, radius);
        shadowHost.setBackgroundDrawable(background);
        View hostView = shadowHost.getHostView();
        hostView.setClipToOutline(true);
        hostView.setElevation(elevation);
        // maxElevation is stored as the drawable's padding through setRadius, which also
        // recomputes the host padding.
        setRadius(shadowHost, maxElevation);
    }

    @Override
    public float getElevation(ShadowHost shadowHost) {
        return shadowHost.getHostView().getElevation();
    }

    @Override
    public float getMaxElevation(ShadowHost shadowHost) {
        return getBackgroundHelper(shadowHost).getPadding();
    }

    @Override
    public float getMinWidth(ShadowHost shadowHost) {
        // Twice the drawable radius, so a radius of 8 gives a minimum of 16. getMinHeight uses the
        // same value.
        return getRadius(shadowHost) * 2.0f;
    }

    @Override
    public float getMinHeight(ShadowHost shadowHost) {
        return getRadius(shadowHost) * 2.0f;
    }

    @Override
    public void updatePadding(ShadowHost shadowHost) {
        // With shadows disabled, the host padding is zeroed and ShadowPadding is never consulted.
        if (!shadowHost.isShadowEnabled()) {
            shadowHost.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float maxElevation = getMaxElevation(shadowHost);
        float radius = getRadius(shadowHost);
        // Fractional padding is rounded up, so 2.3 becomes 3. Left and right share the horizontal
        // value, and top and bottom share the vertical value.
        int ceil = (int) Math.ceil((double) ShadowPadding.horizontalPadding(maxElevation, radius, shadowHost.hasShadow()));
        int ceil2 = (int) Math.ceil((double) ShadowPadding.verticalPadding(maxElevation, radius, shadowHost.hasShadow()));
        shadowHost.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public void onCompatPaddingChanged(ShadowHost shadowHost) {
        // Re-stores the current padding so that changed shadow flags are passed to the drawable
        // and the host padding is recomputed.
        setRadius(shadowHost, getMaxElevation(shadowHost));
    }

    @Override
    public void setBackgroundColor(ShadowHost shadowHost, ColorStateList colorStateList) {
        getBackgroundHelper(shadowHost).setColor(colorStateList);
    }

    @Override
    public ColorStateList getBackground(ShadowHost shadowHost) {
        return getBackgroundHelper(shadowHost).getColor();
    }

    @Override
    public void setRadius(ShadowHost shadowHost, float f) {
        getBackgroundHelper(shadowHost).setPadding(f, shadowHost.isShadowEnabled(), shadowHost.hasShadow());
        updatePadding(shadowHost);
    }

    @Override
    public float getRadius(ShadowHost shadowHost) {
        return getBackgroundHelper(shadowHost).getRadius();
    }

    @Override
    public void setElevation(ShadowHost shadowHost, float f) {
        shadowHost.getHostView().setElevation(f);
    }

    @Override
    public void setShadowSize(ShadowHost shadowHost, float f) {
        getBackgroundHelper(shadowHost).setRadius(f);
    }

    @Override
    public void initialize(ShadowHost shadowHost) {
        setRadius(shadowHost, getMaxElevation(shadowHost));
    }

    public final RoundedColorDrawable getBackgroundHelper(ShadowHost shadowHost) {
        // Throws ClassCastException if the background has been replaced by a drawable of another
        // type.
        return (RoundedColorDrawable) shadowHost.getBackgroundDrawable();
    }

    @Override
    public void reset() {
    }
}
