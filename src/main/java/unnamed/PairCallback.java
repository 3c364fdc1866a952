/*
 * A callback that receives an object key pair and an associated value.
 */
package unnamed;

public interface PairCallback {
    void accept(ObjectKeyPair objectKeyPair, Object obj);
}
