/*
 * Adds finish, plus showing and dismissing a loading state, to the view and navigation contracts.
 */
package unnamed;

public interface BaseNavigator extends ViewContract, NavigationContract {

    void finish();

    void dismissLoading();

    void showLoading();
}
