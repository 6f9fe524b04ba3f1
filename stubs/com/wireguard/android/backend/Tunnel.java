/*
 * Stand-in for the WireGuard tunnel library's Tunnel (the library is not served): a named tunnel
 * told of its state changes.
 */
package com.wireguard.android.backend;

public interface Tunnel {

    String getName();

    void onStateChange(State newState);

    enum State {
        DOWN, TOGGLE, UP;

        public static State of(boolean running) {
            return running ? UP : DOWN;
        }
    }
}
