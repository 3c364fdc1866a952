package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.hp.babyplus.baby20.more.guides.Article;

/**
 * A screen shown by ScreenNavigator. The navigator reads from it how to set up the shared frame
 * (level in the back stack, toolbar title and back arrow, toolbar action, info article, profile
 * button, bottom navigation, full-screen mode) and gives it the first chance to consume Back.
 * Every member has a default; the screens override the ones they need, under the names they use
 * (getHierarchyLevel, getTitleResId / getTitleRes, getToolbarVisibility, hasBackButton,
 * onBackPressed / handleBackPress, getInfoArticle, getBottomNavigationVisibility ...), which the
 * navigator's members below read.
 */
public interface BackHandlingFragment {

    enum NavigationType { Menu, TopLevel }

    enum DisplayMode { Default, Fullscreen }

    // ---- read by ScreenNavigator ----

    /** Depth in the back stack: 1 for the bottom-navigation roots, 2 for a screen opened from one... */
    default int level() {
        return getHierarchyLevel();
    }

    default int actionBarTitleRes() {
        int titleResId = getTitleResId();
        return titleResId != 0 ? titleResId : getTitleRes();
    }

    default boolean showBackButton() {
        return hasBackButton();
    }

    /** View.VISIBLE (0) shows the action bar, any other value hides it. */
    default int actionBarVisibility() {
        return isToolbarHidden() || !isToolbarVisible() ? View.GONE : getToolbarVisibility();
    }

    default int profileButtonVisibility() {
        return View.VISIBLE;
    }

    /** True when the screen consumed Back. */
    default boolean handleBackPressed() {
        return handleBackPress();
    }

    /** Text of the toolbar action (onboarding); null shows none. */
    default CharSequence actionText() {
        return null;
    }

    default int actionVisibility() {
        return getActionButtonVisibility();
    }

    default int getActionButtonVisibility() {
        return View.GONE;
    }

    /** The guide opened by the toolbar's info button, or null for no button. */
    default Article infoArticle() {
        return getInfoArticle();
    }

    default boolean isFullScreen() {
        return isFullscreen();
    }

    default int bottomNavigationVisibility() {
        return getBottomNavigationVisibility();
    }

    default boolean hasWhiteNavigationBar() {
        return false;
    }

    /** The toolbar avatar opens the profile one level above this screen. */
    default void onProfileClick() {
        if (this instanceof BaseScreenFragment && ((BaseScreenFragment) this).isAdded()) {
            ((BaseScreenFragment) this).getScreenNavigator().showProfile();
        }
    }

    default void onActionClick() {
    }

    /** The screen's close button. */
    default void onCloseClicked() {
    }

    // ---- the names the screens override ----

    /** Whether Back is held on this screen (the re-login and consent screens keep the user there). */
    default boolean isBackNavigationBlocked() {
        return false;
    }

    default int getPriority() {
        return 0;
    }

    /** The toolbar a page asks for: its own, the one it was opened with, its title, styles. */
    default int getCurrentToolbarId() {
        return getDefaultToolbarId();
    }

    default int getDefaultToolbarId() {
        return getToolbarType();
    }

    default int getToolbarType() {
        return 0;
    }

    default Integer getToolbarTitleId() {
        return null;
    }

    default int getNavigationStyle() {
        return 0;
    }

    default int getHeaderStyle() {
        return 0;
    }

    /** A page shown inside a tabbed screen attaches to it once it has started. */
    default void requestParentAttach() {
    }

    default int getHierarchyLevel() {
        return BaseScreenFragment.Companion.getDEFAULT_HIERARCHY_LEVEL();
    }

    default int getTitleResId() {
        return 0;
    }

    default int getTitleRes() {
        return BaseViewHelper.getTitleRes(this);
    }

    default int getToolbarVisibility() {
        return getTopVisibility();
    }

    default int getTopVisibility() {
        return View.VISIBLE;
    }

    default boolean isToolbarVisible() {
        return true;
    }

    default boolean isToolbarHidden() {
        return false;
    }

    default boolean hasBackButton() {
        return shouldShowBackButton() && isShowBackButton() && showsBackButton()
                && getBackButtonVisibility() == View.VISIBLE;
    }

    default boolean isShowBackButton() {
        return true;
    }

    default boolean showsBackButton() {
        return isBackEnabled();
    }

    default boolean isBackEnabled() {
        return true;
    }

    default int getBackButtonVisibility() {
        return View.VISIBLE;
    }

    default boolean shouldShowBackButton() {
        return DefaultImpls.shouldShowBackButton(this);
    }

    default boolean isBackButtonVisible() {
        return BaseViewHelper.isBackButtonVisible(this);
    }

    default boolean isCloseButtonVisible() {
        return BaseViewHelper.isCloseButtonVisible(this);
    }

    default boolean handleBackPress() {
        return onBackPressed();
    }

    default boolean onBackPressed() {
        return DefaultImpls.onBackPressed(this);
    }

    default void onNavigateBack() {
        BaseViewHelper.onNavigateBack(this);
    }

    default boolean allowsBackNavigation() {
        return true;
    }

    default Article getInfoArticle() {
        return getDisclaimerArticle();
    }

    /** The disclaimer guide a screen offers through the toolbar's info button. */
    default Article getDisclaimerArticle() {
        return DefaultImpls.getInfoArticle(this);
    }

    default Article getArticle() {
        return BaseViewHelper.getArticle(this);
    }

    default Article getGuideArticle() {
        return DefaultImpls.getGuideArticle(this);
    }

    /** The onboarding screens' page and view settings (View.GONE there); nothing else sets them. */
    default int getPageLimit() {
        return View.VISIBLE;
    }

    default int getViewType() {
        return View.VISIBLE;
    }

    /** Whether the screen shows a progress indicator while it loads (the force-update screen doesn't). */
    default boolean shouldShowProgress() {
        return true;
    }

    /** 8 leaves the toolbar avatar as it is (tabbed screens); 0 shows the baby's. */
    default int getDisplayMode() {
        return 0;
    }

    default boolean isFullscreen() {
        return false;
    }

    default int getBottomNavigationVisibility() {
        return getNavigationVisibility();
    }

    default int getNavigationVisibility() {
        return getBottomBarVisibility();
    }

    default int getBottomBarVisibility() {
        return getBottomVisibility();
    }

    default int getBottomVisibility() {
        return View.VISIBLE;
    }

    default int getBackgroundVisibility() {
        return View.VISIBLE;
    }

    /** The toolbar's delete action, shown while an existing entry is edited. */
    default int getDeleteButtonVisibility() {
        return View.GONE;
    }

    default int getFloatingButtonVisibility() {
        return View.VISIBLE;
    }

    /** Whether the screen handles Back itself (the expanded article collapses first). */
    default boolean isBackHandlingEnabled() {
        return false;
    }

    default NavigationType getNavigationMode() {
        return NavigationType.Menu;
    }

    default void onFragmentVisible() {
    }

    default void onScreenShown() {
        DefaultImpls.onScreenShown(this);
    }

    default int getMenuResId() {
        return DefaultImpls.getMenuResId(this);
    }

    default int getMenuId() {
        return getMenuResId();
    }

    default int getToolbarColor() {
        return DefaultImpls.getToolbarColor(this);
    }

    default int getToolbarTextColor() {
        return DefaultImpls.getToolbarTextColor(this);
    }

    default int getToolbarIconResId() {
        return DefaultImpls.getToolbarIconResId(this);
    }

    default boolean hasCustomToolbar() {
        return DefaultImpls.hasCustomToolbar(this);
    }

    default void onToolbarIconClicked() {
        DefaultImpls.onToolbarIconClicked(this);
    }

    default int getStatusBarColor() {
        return DefaultImpls.getStatusBarColor(this);
    }

    default int getStatusBarColorRes() {
        return BaseViewHelper.getStatusBarColorRes(this);
    }

    default int getBackIconRes() {
        return BaseViewHelper.getBackIconRes(this);
    }

    default int getBackgroundColorRes() {
        return BaseViewHelper.getBackgroundColorRes(this);
    }

    default int getHeaderType() {
        return DefaultImpls.getHeaderType(this);
    }

    default int getLayoutType() {
        return DefaultImpls.getLayoutType(this);
    }

    default int getIdentifier() {
        return DefaultImpls.getIdentifier(this);
    }

    /** The defaults, callable from screens that override a member and still want the default. */
    abstract class DefaultImpls {
        public static boolean shouldShowBackButton(BackHandlingFragment screen) {
            return screen.level() > 1;
        }

        public static boolean onBackPressed(BackHandlingFragment screen) {
            return false;
        }

        public static Article getInfoArticle(BackHandlingFragment screen) {
            return null;
        }

        public static Article getGuideArticle(BackHandlingFragment screen) {
            return null;
        }

        public static void onScreenShown(BackHandlingFragment screen) {
        }

        public static int getMenuResId(BackHandlingFragment screen) {
            return 0;
        }

        public static int getToolbarColor(BackHandlingFragment screen) {
            return 0;
        }

        public static int getToolbarTextColor(BackHandlingFragment screen) {
            return 0;
        }

        public static int getToolbarIconResId(BackHandlingFragment screen) {
            return 0;
        }

        public static boolean hasCustomToolbar(BackHandlingFragment screen) {
            return false;
        }

        public static void onToolbarIconClicked(BackHandlingFragment screen) {
        }

        public static int getStatusBarColor(BackHandlingFragment screen) {
            return 0;
        }

        public static int getHeaderType(BackHandlingFragment screen) {
            return 0;
        }

        public static int getLayoutType(BackHandlingFragment screen) {
            return 0;
        }

        public static int getIdentifier(BackHandlingFragment screen) {
            return 0;
        }
    }

    abstract class BaseViewHelper {
        public static int getTitleRes(BackHandlingFragment screen) {
            return 0;
        }

        public static boolean isBackButtonVisible(BackHandlingFragment screen) {
            return screen.showBackButton();
        }

        public static boolean isCloseButtonVisible(BackHandlingFragment screen) {
            return false;
        }

        public static Article getArticle(BackHandlingFragment screen) {
            return screen.getInfoArticle();
        }

        public static int getStatusBarColorRes(BackHandlingFragment screen) {
            return 0;
        }

        public static int getBackIconRes(BackHandlingFragment screen) {
            return 0;
        }

        public static int getBackgroundColorRes(BackHandlingFragment screen) {
            return 0;
        }

        /** Back from the toolbar: the activity's Back, which the navigator handles first. */
        public static void onNavigateBack(BackHandlingFragment screen) {
            if (screen instanceof Fragment && ((Fragment) screen).getActivity() != null) {
                ((Fragment) screen).requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }

        /** Whether the screen is attached to its activity (BackPressHandler's tab-layout check). */
        public static boolean i(BackHandlingFragment screen) {
            return screen instanceof Fragment && ((Fragment) screen).isAdded();
        }
    }
}
