/*
 * Callback with one method, handed a Schedulers2 instance.
 */
package unnamed;

public interface ResultListener {
    void onResult(Schedulers2 schedulers2);
}
