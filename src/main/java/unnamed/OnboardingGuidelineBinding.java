/*
 * Data-binding class for a layout with a guideline, an included list-item binding and a spinner.
 * The constructor passes the binding component, root view and local field count to ViewDataBinding
 * and stores the three views.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class OnboardingGuidelineBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final ListItemLayoutBinding includedBinding;

  public final CustomMaterialSpinner spinner;

  public OnboardingGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ListItemLayoutBinding includedBinding,
      CustomMaterialSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.includedBinding = includedBinding;
    this.spinner = spinner;
  }
}
