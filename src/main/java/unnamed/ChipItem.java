package unnamed;

import androidx.annotation.ColorInt;

/** The colours of a card's chips: the chip background and its text. */
public class ChipItem {
    @ColorInt
    public final int backgroundColor;
    @ColorInt
    public final int textColor;

    public ChipItem(@ColorInt int backgroundColor, @ColorInt int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
