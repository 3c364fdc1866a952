/*
 * View contract for the reset-password screen: it shows a flow variant, a message, or the reset
 * form, and inherits the Lifecycle2 contract.
 */
package com.hp.babyplus.baby20.onboarding;

public interface ResetPasswordView extends com.hp.babyplus.baby20.Lifecycle2 {
    public void showFlow(ResetPasswordContract.ResetPasswordFlow flow);

    public void showMessage(String message);

    public void showResetForm();

    /**
     * attach and detach call Lifecycle2's default start and stop on the given view.
     */
    public abstract static class ResetPasswordViewHelper {
        public static void attach(ResetPasswordView view) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.startLifecycle(view);
        }

        public static void detach(ResetPasswordView view) {
            com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.stopLifecycle(view);
        }
    }
}
