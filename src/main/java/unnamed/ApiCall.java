package unnamed;

import java.io.IOException;

/**
 * A request run synchronously by execute or asynchronously by enqueue. execute can throw
 * IOException.
 */
public interface ApiCall<T> extends Cloneable {

    void cancel();


    ApiResponse execute() throws IOException;


    void enqueue(CallCallback callback);


    boolean isExecuted();


    ApiCall clone();
}
