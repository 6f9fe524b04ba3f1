package app.net.bridge;

import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;

import okhttp3.internal.connection.e_2;
import okhttp3.n_2;
import okhttp3.y_2;
import pool.ConnectionStore;

public abstract class HttpInternalBridge {
    /**
     * Null until assigned, so calls through it throw NullPointerException before then.
     */
    public static HttpInternalBridge instance;

    public abstract void addLenientHeader(n_2.a_2 headers, String name, String value);

    public abstract Socket acquireSocket(ConnectionStore store, okhttp3.a_2 target, e_2 owner);

    public abstract okhttp3.internal.connection.c_2 findConnection(ConnectionStore store, okhttp3.a_2 target, e_2 owner, y_2 candidate);

    /**
     * Both the cause and the result may be null.
     */
    @Nullable
    public abstract IOException timeoutFailure(okhttp3.d_2 source, @Nullable IOException cause);
}
