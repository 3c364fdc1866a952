/*
 * Callback with one method that receives an Observer2 result.
 */
package unnamed;

public interface ResultListener4 {
    void onResult(Observer2 browserV6);
}
