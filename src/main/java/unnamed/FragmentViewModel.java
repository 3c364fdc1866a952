package unnamed;

import androidx.lifecycle.LiveData;

/**
 * What the data-management layout (FragmentContainerBinding) binds: whether its button is enabled,
 * and the button's click.
 */
public interface FragmentViewModel {
    LiveData<Object> getButtonEnabled();

    void onButtonClick();
}
