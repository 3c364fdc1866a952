/*
 * Hosts the onboarding screens. On creation it sets up the window and the data-bound layout, wires
 * the toolbar from the included binding, and suppresses Firebase in-app messages. It then asks the
 * flow router to show the first screen and handles any deep link in the launch intent. A new
 * intent replaces the stored one and goes through the same deep-link check. The router and
 * deep-link helper are set by injectDependencies, and their getters throw if read before that.
 * Activity results are passed on to the Parse Facebook helper.
 */
package com.hp.babyplus.baby20.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.BaseActivity;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;
import com.parse.facebook.ParseFacebookUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import androidx.databinding.DataBindingUtil;
import unnamed.FrameLayoutDataBinding;
import unnamed.GuideBinding;
import unnamed.RxEventing;
import kotlin.text.StringsKt;
import unnamed.WindowHelper;

final public class OnBoardingActivity extends BaseActivity {

    public OnBoardingFlowRouter onBoardingPresenter;
    public RxEventing eventing;
    public DeepLinkUtil deepLinkUtil;

    public FrameLayoutDataBinding binding;

    /**
     * Reads the "Deeplink" string extra. A missing intent, missing extras, or a null or blank
     * value all return without navigating.
     */
    private final void handleDeepLink() {
        String stringExtra;
        Intent intent = getIntent();
        if (intent == null) {
            stringExtra = null;
        } else {
            Bundle extras = intent.getExtras();
            stringExtra = extras == null ? null : extras.getString("Deeplink");
        }

        if (stringExtra == null || StringsKt.isBlank(stringExtra)) {
            return;
        }
        getDeepLinkUtil().navigate(stringExtra, 1, null, null);
    }

    @Override
    public int getScreenId() {
        return R.id.onboarding_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public void injectDependencies(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not run; the return null after
     * it is never reached.
     */
    public final DeepLinkUtil getDeepLinkUtil() {
        DeepLinkUtil deepLinkUtil2 = this.deepLinkUtil;
        if (deepLinkUtil2 != null) {
            return deepLinkUtil2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkUtil");
        return null;
    }

    public final OnBoardingFlowRouter getOnBoardingPresenter() {
        OnBoardingFlowRouter onBoardingFlowRouter = this.onBoardingPresenter;
        if (onBoardingFlowRouter != null) {
            return onBoardingFlowRouter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onBoardingPresenter");
        return null;
    }

    /**
     * Returns null before onCreate sets the binding and after onDestroy clears it.
     */
    public GuideBinding getRouter() {
        FrameLayoutDataBinding frameLayoutDataBinding = this.binding;
        if (frameLayoutDataBinding == null) {
            return null;
        }
        return frameLayoutDataBinding.includedBinding;
    }

    public final void startOnBoarding() {
        getOnBoardingPresenter().routeToStartScreen();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Every result is forwarded so that a Facebook login started through Parse can finish.
        ParseFacebookUtils.onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowHelper.setupWindow(this);
        // The layout set here is the same resource that getLayoutResId returns.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                WindowHelper.applyPadding(root, true);
            }
        }
        // The toolbar gets the included binding, or null when there is no binding.
        setupToolbar(binding != null ? binding.includedBinding : null);
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        // The start screen is routed before the deep link is handled, so a deep link navigates on
        // top of whatever the router showed.
        startOnBoarding();
        handleDeepLink();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding drops the view references; getRouter returns null from here on.
        binding = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because handleDeepLink reads getIntent and would otherwise
        // see the intent the activity was started with.
        setIntent(intent);
        handleDeepLink();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the activity becomes visible, the navigator is asked to refresh its current
        // fragment.
        getScreenNavigator().updateCurrentFragment();
    }
}
