/*
 * Declares a call that can run synchronously through execute or asynchronously through enqueue,
 * and can be cancelled and cloned.
 */
package unnamed;

import java.io.IOException;

public interface ApiCall<T> extends Cloneable {

    void cancel();


    retrofit2.Response execute() throws IOException;


    void enqueue(retrofit2.Callback callback);


    boolean isExecuted();


    ApiCall clone();
}
