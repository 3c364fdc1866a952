package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The name most cards give the binding of dpui_layout_card_bottom (a card's bottom: text, chips and
 * call-to-action buttons); the chart card knows it as BottomLayoutBinding, whose views these are.
 */
public abstract class ViewModelBinding extends BottomLayoutBinding {
    public final ConstraintLayout cardLayout;
    public final DpuiLayoutCardBaseCtaButtonsBinding ctaButtonsLayout;
    public final ChipGroupBinding chipsLayout;
    public final DpuiLayoutCardBaseTextBinding baseTextLayout;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cardLayout,
            DpuiLayoutCardBaseCtaButtonsBinding ctaButtonsLayout, ChipGroupBinding chipsLayout, DpuiLayoutCardBaseTextBinding baseTextLayout) {
        super(bindingComponent, root, localFieldCount, cardLayout, ctaButtonsLayout, chipsLayout, baseTextLayout);
        this.cardLayout = cardLayout;
        this.ctaButtonsLayout = ctaButtonsLayout;
        this.chipsLayout = chipsLayout;
        this.baseTextLayout = baseTextLayout;
    }
}
