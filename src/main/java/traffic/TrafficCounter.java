package traffic;

/**
 * Traffic of the Protocol X service: whether it runs and the bytes it has sent and received.
 * That service sets them while it runs; otherwise the counter stays stopped at zero.
 */
public final class TrafficCounter {

    public static final TrafficCounter counter = new TrafficCounter();

    public static volatile long txBytes;

    public static volatile long rxBytes;

    public volatile boolean running;

    private TrafficCounter() {
    }

    public boolean isRunning() {
        return running;
    }
}
