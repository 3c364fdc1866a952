package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of MainActivity's layout (activity_mainlayout, bound by ContentMainBinding): the included
 * toolbar, the fragment container, the snapshot container and the bottom navigation with its
 * divider.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Keeps the main layout's views in public final fields, as the concrete binding's constructor
     * hands them in. It binds no variables of its own, and the root and the local field count go
     * on to ViewDataBinding.
     */
    public final AppToolbarBinding toolbarBinding;
    /**
     * The toolbar is an included layout, so this field is that layout's own binding and its views
     * are reached through it.
     */
    public final View bottomNavDivider;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout containerMain;
    /**
     * A second frame container, next to containerMain.
     */
    public final FrameLayout invisibleContainer;

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, AppToolbarBinding toolbarBinding,
                               View bottomNavDivider, BottomNavigationView bottomNavigation, FrameLayout containerMain,
                               FrameLayout invisibleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.bottomNavDivider = bottomNavDivider;
        this.bottomNavigation = bottomNavigation;
        this.containerMain = containerMain;
        this.invisibleContainer = invisibleContainer;
    }
}
