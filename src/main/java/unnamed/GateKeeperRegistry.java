/*
 * Keeps gate keepers per app id, in a concurrent map whose values are name-to-gate-keeper maps.
 * setGateKeepers builds a fresh inner map and puts it in whole, so getGateKeepers sees either the
 * old or the new set for an app, never a mix.
 */
package unnamed;

import com.facebook.internal.gatekeeper.GateKeeper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GateKeeperRegistry {

    public final ConcurrentHashMap gateKeepersByApp = new ConcurrentHashMap();

    public final List getGateKeepers(String appId) {
        Intrinsics.checkNotNullParameter(
                appId,
                "appId"
        );
        // Returns null for an unknown app id; otherwise it returns a new list of the values, in
        // the inner map's iteration order rather than the order they were set.
        ConcurrentHashMap gateKeeperById = (ConcurrentHashMap) this.gateKeepersByApp.get(
                appId
        );
        List list;
        if (gateKeeperById == null) {
            list = null;
        } else {
            list = new ArrayList(gateKeeperById.size());

            for (Map.Entry entry : (Set<Map.Entry>) gateKeeperById.entrySet()) {
                list.add((GateKeeper) entry.getValue());
            }
        }

        return list;
    }

    public final void setGateKeepers(String appId, List gateKeeperList) {
        Intrinsics.checkNotNullParameter(
                appId,
                "appId"
        );
        Intrinsics.checkNotNullParameter(
                gateKeeperList,
                "gateKeeperList"
        );
        ConcurrentHashMap gateKeeperById = new ConcurrentHashMap();

        for (GateKeeper gateKeeper : (List<GateKeeper>) gateKeeperList) {
            // Names serve as keys, so a later gate keeper with the same name replaces an earlier
            // one.
            gateKeeperById.put(gateKeeper.getName(), gateKeeper);
        }

        this.gateKeepersByApp.put(
                appId,
                gateKeeperById
        );
    }
}
