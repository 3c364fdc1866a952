/*
 * Wraps a resource handle so that a recycle requested while the handle is locked is only recorded
 * and is carried out at unlock. Wrappers come from a shared pool created with size 20: obtain
 * acquires one and locks it around the given resource. Once the inner resource is recycled, the
 * wrapper drops it and goes back into the pool.
 */
package unnamed;

/**
 * Resource wrapper that defers recycling until it has been unlocked.
 */
public final class LockedResource implements ResourceHandle, ObjectPools.Poolable {
  public static final ObjectPool pool =
          ObjectPools.createPool(
                  20,
                  new ObjectPools.Factory() {
                    @Override
                    public LockedResource create() {
                      return new LockedResource();
                    }
                  });
  public final StateChecker stateVerifier = StateChecker.newInstance();
  public ResourceHandle resource;
  public boolean isLocked;
  public boolean isRecycled;

  public static LockedResource obtain(ResourceHandle resource) {
    LockedResource result = (LockedResource) Require.nonNull((LockedResource) pool.acquire());
    result.init(resource);
    return result;
  }

  public final void init(ResourceHandle resource) {
    isRecycled = false;
    // A wrapper starts locked, so a recycle before unlock only sets isRecycled.
    isLocked = true;
    this.resource = resource;
  }

  private void release() {
    // The reference is cleared before pooling, so a reused wrapper never holds its previous
    // resource.
    this.resource = null;
    pool.release(this);
  }

  @Override
  public Class getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
    public StateChecker getPoolState() {
    return stateVerifier;
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
   public  Object get() {
    return resource.get();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();

    isRecycled = true;
    if (!isLocked) {
      resource.recycle();
      release();
    }
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    // Carries out a deferred recycle; the nested synchronized call reenters the lock this thread
    // already holds.
    if (isRecycled) {
      recycle();
    }
  }
}
