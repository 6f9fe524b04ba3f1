package traffic;

import libv2ray.V2RayPoint;

/**
 * Traffic of the Protocol X service: whether it runs, the bytes it has sent and received, and the
 * speeds that CaptureLambda works out from its core's statistics on each tick.
 * That service sets them while it runs; otherwise the counter stays stopped at zero.
 */
public final class TrafficCounter {

    public static final TrafficCounter counter = new TrafficCounter();

    public static volatile long txBytes;

    public static volatile long rxBytes;

    public volatile boolean running;

    /** The V2Ray core's point whose statistics CaptureLambda queries. */
    public static final V2RayPoint v2rayPoint = new V2RayPoint();

    /** When CaptureLambda last read the statistics; the next tick measures its interval from it. */
    public static volatile long lastTimeMillis;

    /** Bytes per second, as of the last tick that saw traffic (0 after an idle tick). */
    public static volatile double uplinkSpeed;

    public static volatile double downlinkSpeed;

    private TrafficCounter() {
    }

    public boolean isRunning() {
        return running;
    }
}
