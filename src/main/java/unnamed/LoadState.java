/*
 * Models a load's state as one of three State subclasses: Success, InProgress, or Failure carrying
 * its throwable. The interface holds one shared Success instance and one shared InProgress
 * instance, since neither carries data. Failure is constructed per use.
 */
package unnamed;

public interface LoadState {
    State.Success success = new State.Success();
    State.InProgress inProgress = new State.InProgress();

    abstract class State {

        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }

            public Success() {
                super();
            }
        }

        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            public InProgress() {
                super();
            }
        }

        public static final class Failure extends State {
            public final Throwable throwable;

            public Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public String toString() {
                // Prints FAILURE (null) when the throwable has no message. A null throwable makes
                // this line throw NullPointerException.
                return String.format("FAILURE (%s)", throwable.getMessage());
            }

            public Failure(Throwable throwable) {
                super();
                this.throwable = throwable;
            }
        }
    }
}
