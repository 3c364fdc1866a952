/*
 * Single-method callback that is handed a CmsModule result.
 */
package unnamed;

public interface ResultCallback4 {
    public abstract void onResult(CmsModule result);
}
