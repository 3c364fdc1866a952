/*
 * Builds object pools that fall back to a factory when empty and reset objects on release.
 * FactoryPoolImpl wraps an inner ObjectPool: acquire takes from it or creates a new object, and
 * release runs the resetter and then hands the object back. Objects implementing Poolable have
 * their PoolState recycled flag cleared on acquire and set on release.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools
{
    public static final Resetter NO_OP_RESETTER;
    
    static {
        NO_OP_RESETTER = new Resetter() {
            @Override
            public void reset(final Object o) {
            }
        };
    }
    
    public static ObjectPool wrapPool(final ObjectPool objectPool, final Factory factory) {
        return wrapPoolWithResetter(objectPool, factory, getNoOpResetter());
    }
    
    public static ObjectPool wrapPoolWithResetter(final ObjectPool objectPool, final Factory factory, final Resetter resetter) {
        return new FactoryPoolImpl(objectPool, factory, resetter);
    }
    
    public static Resetter getNoOpResetter() {
        return FactoryPools.NO_OP_RESETTER;
    }
    
    public static ObjectPool createPool(final int size, final Factory factory) {
        return wrapPool(new FixedSizeObjectPool(size), factory);
    }
    
    public static ObjectPool createDefaultPool() {
        return createListPool(20);
    }
    
    public static ObjectPool createListPool(final int size) {
        // Lists are cleared on release, so an acquired list starts empty whether it is new or
        // reused.
        return wrapPoolWithResetter(new FixedSizeObjectPool(size), new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter() {
            @Override
            public void reset(final Object o) {
                this.resetList((List)o);
            }

            public void resetList(final List list) {
                list.clear();
            }
        });
    }
    
    public interface Factory
    {
        Object create();
    }
    
    public interface Poolable
    {
        PoolState getPoolState();
    }
    
    public static final class FactoryPoolImpl implements ObjectPool
    {
        public final Factory factory;
        public final ObjectPool pool;
        public final Resetter resetter;
        
        public FactoryPoolImpl(final ObjectPool pool, final Factory factory, final Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        
        @Override
        public Object acquire() {
            Object object;
            // A null from the inner pool means it had nothing; the newly created object is not
            // stored by the pool until it is released.
            if ((object = this.pool.acquire()) == null) {
                object = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    new StringBuilder().append("Created new ").append(object.getClass());
                }
            }
            if (object instanceof Poolable) {
                ((Poolable)object).getPoolState().setRecycled(false);
            }
            return object;
        }
        
        @Override
        public boolean release(final Object o) {
            if (o instanceof Poolable) {
                ((Poolable)o).getPoolState().setRecycled(true);
            }
            // Reset runs before the object re-enters the inner pool, so the next acquirer never
            // sees old contents; the inner pool's boolean result is returned as is.
            this.resetter.reset(o);
            return this.pool.release(o);
        }
    }
    
    public interface Resetter
    {
        void reset(final Object instance);
    }
}
