/*
 * Hands ALPN and hostname setup for a TLS socket, and reading its selected protocol, to socket
 * adapters. The constructor builds a fixed list of candidate adapters, drops null entries and
 * those whose isSupported() is false, and keeps the rest in their listed order. e and g then scan
 * that list and use the first adapter whose a(sslSocket) returns true. Cleartext checks go to
 * Android's NetworkSecurityPolicy, and the trust-manager hook prefers vb.d.a and falls back to the
 * superclass.
 */
package unnamed;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Platform that hands TLS setup of a socket to the first supported socket adapter matching it.
 */
public final class AlpnPlatform extends tq4 {

    /**
     * Computed once when the class loads, and both conditions must hold, so below API level 29 it
     * is false whatever h() returns.
     */
    public static final boolean SUPPORTS_ALPN = unnamed.Companion.h() && Build.VERSION.SDK_INT >= 29;

    public final List supportedProviders;

    public static final Companion Companion = new Companion(null);

    public static final boolean isAlpnAvailable() {
        return SUPPORTS_ALPN;
    }

    public AlpnPlatform() {
        // listOfNotNull skips null entries, so a candidate that yields null is simply absent from
        // the list.
        Iterable providers = (Iterable) CollectionsKt.listOfNotNull(new du5[]{
                ha.a.a(), new d31(oe.f.d()),
                new d31(ek0.a.a()),
                new d31(dy.a.a())});

        ArrayList arrayList = new ArrayList();
        for (Object obj : providers) {
            if (((du5) obj).isSupported()) {
                arrayList.add(obj);
            }
        }

        // Support is filtered once here; adapters are not checked for support again on later
        // calls.
        this.supportedProviders = (List) arrayList;
    }

    @Override
    public void e(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        Iterator iterator = this.supportedProviders.iterator();
        du5 socketAdapter;
        while (true) {
            if (!iterator.hasNext()) {
                socketAdapter = null;
                break;
            }
            Object next = iterator.next();
            if (((du5) next).a(sslSocket)) {
                socketAdapter = (du5) next;
                break;
            }
        }

        // When no adapter accepts the socket, nothing is configured and no error is raised; the
        // hostname is passed on without a null check.
        if (socketAdapter != null) {
            socketAdapter.c(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String g(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");

        Iterator iterator = this.supportedProviders.iterator();

        du5 socketAdapter;
        while (true) {
            if (!iterator.hasNext()) {
                socketAdapter = null;
                break;
            }

            Object next = iterator.next();
            if (((du5) next).a(sslSocket)) {
                socketAdapter = (du5) next;
                break;
            }
        }

        if (socketAdapter != null) {
            return socketAdapter.b(sslSocket);
        }
        // Null means no adapter accepted the socket.
        return null;
    }

    @Override
    public boolean i(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public l80 c(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        l80 cleaner = vb.d.a(trustManager);
        // A null result from vb.d.a selects the superclass behaviour.
        return cleaner == null ? super.c(trustManager) : cleaner;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }


        public final boolean isSupported() {
            return isAlpnAvailable();
        }

        public final tq4 buildIfSupported() {
            // Callers get null when isAlpnAvailable is false and must check before use.
            tq4 platform = isSupported() ? new AlpnPlatform() : null;
            return platform;
        }
    }
}
