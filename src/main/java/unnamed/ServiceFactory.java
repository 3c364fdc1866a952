/*
 * Dagger factory whose create builds a fresh timer presenter on each call.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ServiceFactory implements Factory {
    public static NursingTimerPresenter create() {
        return new NursingTimerPresenter();
    }
}
