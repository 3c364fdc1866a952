/*
 * A scheduler type whose companion holds four shared instances, created once from FontWeights when
 * the companion class loads.
 */
package unnamed;

public interface Schedulers2 {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final Schedulers2 IO = FontWeights.io();
        public static final Schedulers2 COMPUTATION = FontWeights.computation();
        public static final Schedulers2 SINGLE = FontWeights.single();
        public static final Schedulers2 TRAMPOLINE = FontWeights.trampoline();

        /**
         * Only the IO instance has a getter. The other three are read from their static fields.
         */
        public final Schedulers2 getIo() {
            return IO;
        }
    }

}
