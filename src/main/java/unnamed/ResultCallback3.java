/*
 * Callback that receives a string together with a VisitableBase in one onResult call.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(String str, VisitableBase visitableBase);
}
