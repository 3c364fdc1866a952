/*
 * Abstract data-binding base that holds the views of a layout with a MaterialSwitch and an
 * included clickable-icon layout binding; subclasses supply the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SwitchBinding extends ViewDataBinding {

  public final ClickableIconBaseBinding includedLayout;
  public final MaterialSwitch switchView;

  public SwitchBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ClickableIconBaseBinding includedLayout,
      final MaterialSwitch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.switchView = switchView;
  }
}
