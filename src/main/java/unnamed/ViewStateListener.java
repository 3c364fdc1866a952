/*
 * Declares a callback that takes an int action and a one-argument function, plus a Checker with
 * one boolean test and ViewStates, a set of six int state codes. States are plain ints: toState
 * returns its argument, so STATE_ONE to STATE_SIX equal 1 to 6, and isSameState is simple int
 * equality.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
public interface ViewStateListener {
    Object onAction(int action, Function1 actionHandler);

    interface Checker {
        boolean check();
    }

    abstract class ViewStates {
        /**
         * Companion is created before the state fields, but its getters call the static getters
         * only when invoked, so after class loading they return the same values.
         */
        public static final Companion Companion = new Companion(null);
        public static final int STATE_ONE = toState(1);
        public static final int STATE_TWO = toState(2);
        public static final int STATE_THREE = toState(3);
        public static final int STATE_FOUR = toState(4);
        public static final int STATE_FIVE = toState(5);
        public static final int STATE_SIX = toState(6);

        public static final int getStateFive() {
            return STATE_FIVE;
        }

        public static final int getStateTwo() {
            return STATE_TWO;
        }

        public static final int getStateOne() {
            return STATE_ONE;
        }

        public static final int getStateSix() {
            return STATE_SIX;
        }

        public static final int getStateThree() {
            return STATE_THREE;
        }

        public static final int getStateFour() {
            return STATE_FOUR;
        }

        /**
         * Identity mapping: toState(4) returns 4, which is why both getStateFour and the
         * Companion's getStateFour yield 4.
         */
        public static int toState(int state) {
            return state;
        }

        public static final boolean isSameState(int first, int second) {
            // Two codes match only when their int values are equal. No range check is made, so 0
            // or 7 compare like any other int.
            return first == second;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public Companion() {
            }

            public final int getStateFive() {
                return ViewStates.getStateFive();
            }

            public final int getStateTwo() {
                return ViewStates.getStateTwo();
            }

            public final int getStateOne() {
                return ViewStates.getStateOne();
            }

            public final int getStateSix() {
                return ViewStates.getStateSix();
            }

            public final int getStateThree() {
                return ViewStates.getStateThree();
            }

            public final int getStateFour() {
                return ViewStates.getStateFour();
            }
        }
    }
}
