/*
 * Declares abstract hooks into the HTTP client's header, pooled connection and timeout handling.
 * They are reached through the static instance field, which stays null until something assigns it.
 */
package app.net.bridge;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.e_2;

public abstract class HttpInternalBridge {
    public static HttpInternalBridge instance;

    public abstract void addLenientHeader(Headers.Builder headers, String name, String value);

    public abstract Socket acquireSocket(ConnectionPool store, Address target, e_2 owner);

    public abstract RealConnection findConnection(ConnectionPool store, Address target, e_2 owner, Route candidate);

    /**
     * The result may be null, and cause may be passed as null.
     */
    @Nullable
    public abstract IOException timeoutFailure(Call source, @Nullable IOException cause);
}
