/*
 * acquire hands out an object; release takes one back and returns a boolean.
 */
package unnamed;

public interface ObjectPool {
    Object acquire();

    boolean release(Object obj);
}
