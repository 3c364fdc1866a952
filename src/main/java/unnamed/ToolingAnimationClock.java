/*
 * Holds a tooling clock and a time-source function. getTime returns the larger of computeElapsed
 * and the long that the time source yields. state starts as a QuintupleTest built from two zeros.
 */
package unnamed;

import androidx.compose.ui.tooling.animation.c;

public final class ToolingAnimationClock implements TimeClock {
    public final c clock;
    public QuintupleTest state;
    public final ProviderFunction timeSource;

    public ToolingAnimationClock(c clock, ProviderFunction timeSource) {
        Integer num = 0;
        this.clock = clock;
        this.timeSource = timeSource;
        this.state = new QuintupleTest(num, num);
    }

    public c getClock() {
        return this.clock;
    }

    @Override
    public long getTime() {
        return Math.max(computeElapsed(), ((Number) this.timeSource.invoke()).longValue());
    }

    public long computeElapsed() {
        getClock().b();
        throw null;
    }
}
