/*
 * Supplies a MultipleItemSelectAdapter by passing the four arguments to the module's
 * createSelectableAdapter, then failing through Dagger's precondition check instead of handing on
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class AbstractBindingFactory implements Factory<MultipleItemSelectAdapter> {
  public static MultipleItemSelectAdapter createBinding(
    ActivityProviderModule module, RequestKey isRegistrationEnabledValue, AppSubComponent components, ActionModeContainer importManager, ImageLoader ects) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSelectableAdapter(isRegistrationEnabledValue, components, importManager, ects));
  }
}
