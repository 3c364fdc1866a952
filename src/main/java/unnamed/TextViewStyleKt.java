/*
 * Static helpers that apply style values to views: text appearance, vertical button padding,
 * background tint, text color, and constraint width and bias. The color helpers ignore null or
 * blank names and applyTextLayout ignores a null alignment, while setButtonPadding treats null as
 * zero padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.philips.uicomponent.widgets.DPUIButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewStyleKt {

    public  static final void setTextStyle(TextView textView, int style) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Takes a style resource id and applies the text styling it holds.
        textView.setTextAppearance(style);
    }

    public  static final void setButtonPadding(TextView textView, DPUIButton.ButtonPadding padding) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (padding != null) {
            switch (padding) {
                case Default:
                    // getDimension gives pixels as a float and the int cast truncates it. Only top
                    // and bottom padding get the value, while left and right become 0.
                    int dimension = (int) textView.getContext().getResources().getDimension(Dimens.dpui_0dp);
                    textView.setPadding(0, dimension, 0, dimension);
                    break;
                case Small:
                    int dimensionSmall = (int) textView.getContext().getResources().getDimension(Dimens.dpui_profile_button_padding_small);
                    textView.setPadding(0, dimensionSmall, 0, dimensionSmall);
                    break;
                case Big:
                    int dimensionBig = (int) textView.getContext().getResources().getDimension(Dimens.dpui_profile_button_padding_big);
                    textView.setPadding(0, dimensionBig, 0, dimensionBig);
                    break;
                default:
                    // Reached only by an enum value outside the three cases above.
                    throw new NoWhenBranchMatchedException();
            }
        }

        // A null padding clears all four sides.
        if (padding == null) {
            textView.setPadding(0, 0,0, 0);
        }
    }

    public static final void setButtonTint(Button button, String tint) {
        Intrinsics.checkNotNullParameter(button, "button");
        if (tint != null && !StringsKt.isBlank(tint)) {
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // ColorResolver turns the name into a color int, which is applied as a single-color
            // tint list for every state.
            button.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(context, tint)));
        }
    }

    public  static final void setTextColorName(TextView textView, String colorName) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (colorName != null && !StringsKt.isBlank(colorName)) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(ColorResolver.resolve(context, colorName));
        }
    }


    public static final void applyTextLayout(TextView textView, TextAlignment alignment) {
        ConstraintLayout.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (alignment != null) {
            ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
            // Params of any other type are dropped, so width and bias apply only inside a
            // ConstraintLayout, yet gravity is still set below.
            if (!(layoutParams2 instanceof ConstraintLayout.LayoutParams)) {
                layoutParams2 = null;
            }
            layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
            if (layoutParams != null) {
                // The weight string is parsed as a float: "0.5" gives a percent width of 0.5, and
                // a non-numeric string throws NumberFormatException.
                layoutParams.matchConstraintPercentWidth = Float.parseFloat(alignment.getWeight());
                // For example, gravity 5 yields bias 1.0, and any value not listed yields 0.5.
                int gravity = alignment.getGravity();
                // start/left gravities give bias 0, end/right gravities give bias 1, others center
                layoutParams.horizontalBias = gravity == 3 ? 0.0F
                        : gravity == 5 ? 1.0F
                        : gravity == 19 ? 0.0F
                        : gravity == 21 ? 1.0F
                        : gravity == 8388611 ? 0.0F
                        : gravity == 8388613 ? 1.0F
                        : gravity == 8388627 ? 0.0F
                        : gravity == 8388629 ? 1.0F
                        : 0.5F;

                // Setting the params back makes the view apply the changed width and bias.
                textView.setLayoutParams(layoutParams);
            }
            textView.setGravity(alignment.getGravity());
        }
    }

    public static final void bindView(View view, StyleSpec spec) {
        // Only the null check runs; spec is never read.
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
