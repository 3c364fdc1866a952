/*
 * Shared Schedulers2 instances, each a ke built once from a fixed code, with getters returning
 * those same cached objects. The of method builds a fresh ke on every call, even for a code
 * matching a cached one.
 */
package unnamed;

public abstract class FontWeights {

    public static final Schedulers2 regular = new ke(1000);

    public static final Schedulers2 medium = new ke(1007);

    public static final Schedulers2 bold = new ke(1008);

    public static final Schedulers2 light = new ke(1002);


    public static final Schedulers2 of(int weight) {

        return new ke(weight);

    }

    public static final Schedulers2 getMedium() {

        return medium;

    }

    public static final Schedulers2 getRegular() {

        return regular;

    }

    public static final Schedulers2 getLight() {

        return light;

    }

    public static final Schedulers2 getBold() {

        return bold;

    }

}
