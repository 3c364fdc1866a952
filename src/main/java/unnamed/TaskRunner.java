/*
 * Declares an abstract call that runs a Request on a given Executor, reporting to a Listener.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class TaskRunner {

    public abstract void execute(Request request, Executor executor, Listener listener);

    public abstract static class Request {}

    public abstract static class Listener {}
}
