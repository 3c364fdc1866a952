package unnamed;

import com.hp.babyapp.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A full-width button's look (ButtonNormalMediumStyle): its text, background, border and text
 * colour resources (a border of -1 draws none), an optional icon and its tint (-1 draws it white,
 * by default it takes the text colour), and whether it is enabled.
 */
public final class ButtonModel {
    public final String text;
    public final int backgroundColor;
    public final int borderColor;
    public final int textColor;
    public final Integer icon;
    public final int iconTint;
    public final boolean isEnabled;

    public ButtonModel(String text, int backgroundColor, int borderColor, int textColor, Integer icon, int iconTint, boolean isEnabled) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.icon = icon;
        this.iconTint = iconTint;
        this.isEnabled = isEnabled;
    }

    /** Bits 1, 2, 4, 8, 16, 32 and 64 give the arguments in order their defaults. */
    public ButtonModel(String text, int backgroundColor, int borderColor, int textColor, Integer icon, int iconTint, boolean isEnabled,
            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : text,
                (mask & 2) != 0 ? R.color.white : backgroundColor,
                (mask & 4) != 0 ? R.color.colorPrimary : borderColor,
                (mask & 8) != 0 ? R.color.colorPrimary : textColor,
                (mask & 16) != 0 ? null : icon,
                (mask & 32) != 0 ? ((mask & 8) != 0 ? R.color.colorPrimary : textColor) : iconTint,
                (mask & 64) != 0 || isEnabled);
    }

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public Integer getIcon() {
        return icon;
    }

    public int getIconTint() {
        return iconTint;
    }

    public boolean isEnabled() {
        return isEnabled;
    }
}
