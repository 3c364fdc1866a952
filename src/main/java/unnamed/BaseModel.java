/*
 * Abstract base joining ErrorConsumer with the kotlinx coroutines NotCompleted marker interface.
 */
package unnamed;

public abstract class BaseModel extends ErrorConsumer implements kotlinx.coroutines.NotCompleted {
    public BaseModel() {
    }
}
