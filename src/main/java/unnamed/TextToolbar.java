package unnamed;

import androidx.compose.ui.platform.TextToolbarStatus;

/**
 * getStatus should report the state left by the last showMenu or hide call.
 */
public interface TextToolbar {

    /**
     *  Status of the text Toolbar.
     */
    TextToolbarStatus getStatus();

    /**
     * Shows the menu items for text manipulation.
     */
    void showMenu(Rect2 rect, ProviderFunction onCopyRequested, ProviderFunction onPasteRequested, ProviderFunction onCutRequested, ProviderFunction onSelectAllRequested);

    /**
     * Hides the menu items.
     */
    void hide();
}
