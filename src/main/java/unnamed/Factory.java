/*
 * Builds an AnimationHandle from a provider, trim registry, tag listener, two flags and result
 * listener.
 */
package unnamed;

public interface Factory {
    AnimationHandle create(Provider3 provider, MemoryTrimRegistry memoryTrimRegistry, AsyncTagSource.Listener asyncTagListener, boolean primaryFlag, boolean secondaryFlag, AnimationHandle.ResultListener animationResultListener);
}
