/*
 * Sets a MainActivity.NetworkReciever's rxEventing field to the given RxEventing.
 */
package com.hp.babyplus.baby20;

import unnamed.RxEventing;

public abstract class NetworkReceiverHelper {
    public static void setNetworkListener(MainActivity.NetworkReciever networkReciever, RxEventing rxEventing) {
        networkReciever.rxEventing = rxEventing;
    }
}
