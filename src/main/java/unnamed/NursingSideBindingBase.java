/*
 * Holds the views of one breast's entry and the layout variables, whose abstract setters a
 * subclass implements. The four non-abstract setters are alternate names that only forward:
 * setSideTitle to setText, setHasAmount to setChecked, setViewModel to setTrackerDetails and
 * setManualViewModel to setListener. A value set under either name therefore lands in the same
 * variable.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.model.NursingSide;

/**
 * Binding base of nursing_side_layout, one breast of the breastfeeding / expressing entry: its
 * toggle, its label and its amount. ManualNursingBinding sets it up under the names below, which
 * hand on to NursingSideBinding's variables.
 */
public abstract class NursingSideBindingBase extends ViewDataBinding {
    public final CustomAmountView amountView;
    public final ToggleButton sideToggle;
    public final TextView sideText;
    // The layout's variables, which NursingSideBinding's setters store.
    public NursingSideViewModel sideModel;
    /**
     * Boxed, so it stays null until setChecked or setHasAmount gives it a value.
     */
    public Boolean checked;
    public NursingSide side;
    public TrackerDetails trackerDetails;
    public String text;
    public NursingSideListener listener;

    public NursingSideBindingBase(Object bindingComponent, View root, int localFieldCount, CustomAmountView amountView,
            ToggleButton sideToggle, TextView sideText) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.sideToggle = sideToggle;
        this.sideText = sideText;
    }

    /**
     * The same view as the public amountView field, under a getter name.
     */
    public CustomAmountView getCustomAmountView() {
        return amountView;
    }

    public abstract void setSideModel(NursingSideViewModel sideModel);

    public abstract void setSide(NursingSide side);

    public abstract void setText(String text);

    public abstract void setChecked(Boolean checked);

    public abstract void setTrackerDetails(TrackerDetails trackerDetails);

    public abstract void setListener(NursingSideListener listener);

    public void setSideTitle(String title) {
        setText(title);
    }

    public void setHasAmount(boolean hasAmount) {
        // hasAmount reaches checked unchanged, so through this path checked is never null.
        setChecked(hasAmount);
    }

    public void setViewModel(TrackerDetails trackerDetails) {
        setTrackerDetails(trackerDetails);
    }

    public void setManualViewModel(NursingSideListener listener) {
        setListener(listener);
    }
}
