/*
 * Exposes a shared Checks instance whose two requirement methods accept a Function0 expression and
 * return without evaluating it.
 */
package com.hp.dpanalytics.internal;

import kotlin.jvm.functions.Function0;

public abstract class ExpectationChecks {
    public static final Checks checks = new Checks();

    public static final class Checks {
        public Checks() {}

        public final void requireValidExp(Function0 exp) {
        }

        public final void requireNonNullExp(Function0 exp) {
        }
    }
}
