/*
 * Handles the answers to the stop-timer confirmation dialog. Stop unchecks the toggle, cancels the
 * presenter's timer notification for its tracker type and ends the session, while the other
 * answers use the listener's default handlers.
 */
package com.hp.babyplus.baby20.tracking.timer;

import android.widget.ToggleButton;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

public final class StopDialogCallback implements DialogNavigator.DialogNavigationListener {
    public final ToggleButton button;
    public final TimerPresenter presenter;

    public StopDialogCallback(ToggleButton button, TimerPresenter presenter) {
        this.button = button;
        this.presenter = presenter;
    }

    @Override
    public void onPositive() {
        // The toggle was forced back to checked before the dialog opened, so only this answer
        // turns it off; the other answers leave it checked.
        this.button.setChecked(false);
        this.presenter.getNotificationHandler().cancelTimerNotification(this.presenter.getTrackerType());
        this.presenter.endSession();
    }

    @Override
    public void onNegative() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNegative(this);
    }

    @Override
    public void onNeutral() {
        DialogNavigator.DialogNavigationListener.DefaultImpls.onNeutral(this);
    }
}
