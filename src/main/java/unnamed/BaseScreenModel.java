/*
 * Abstract screen-model base that adds nothing to what CallContext supplies.
 */
package unnamed;

public abstract class BaseScreenModel extends CallContext {}
