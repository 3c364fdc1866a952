/*
 * Defines the reset-password flow, with LOGIN and RELOGIN variants, and maps onboarding flows onto
 * it.
 */
package com.hp.babyplus.baby20.onboarding;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntries;

/**
 * The reset-password screen's contract; its flow says which variant to show.
 */
public interface ResetPasswordContract {
/**
 * The two variants the reset-password screen can show, picked from the onboarding flow through
 * fromFlow.
 */
public enum  ResetPasswordFlow {
    LOGIN,
    RELOGIN;

    /**
     * The entries list is built once from values() and shared.
     */
    private static final EnumEntries<ResetPasswordFlow> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ResetPasswordFlow> getEntries() {
        return $ENTRIES;
    }

    public static final class ResetPasswordFlowMapper {
        public ResetPasswordFlowMapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public ResetPasswordFlowMapper() {
        }

        /**
         * JOIN and LOGIN both map to LOGIN, and RELOGIN maps to RELOGIN. Any other constant throws
         * NoWhenBranchMatchedException.
         */
        public final ResetPasswordFlow fromFlow(OnBoardingBaseFragment.Flow flow) {
            Intrinsics.checkNotNullParameter(flow, "flow");
            switch (flow) {
                case JOIN:
                case LOGIN:
                    return LOGIN;
                case RELOGIN:
                    return RELOGIN;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

    }

    /**
     * A single shared mapper; the static fromFlow below delegates to it.
     */
    public static final ResetPasswordFlowMapper Companion = new ResetPasswordFlowMapper((DefaultConstructorMarker) null);

    public static ResetPasswordFlow fromFlow(OnBoardingBaseFragment.Flow flow) {
        return Companion.fromFlow(flow);
    }
}
}
