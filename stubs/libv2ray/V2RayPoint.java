package libv2ray;

/**
 * Stand-in for the V2Ray core's V2RayPoint (libv2ray, which no registry serves): only queryStats,
 * which the traffic counter reads. No core runs here, so no outbound carries traffic and every
 * query answers 0 bytes.
 */
public class V2RayPoint {

    /** Bytes that the outbound {@code tag} moved in {@code direct} ("uplink" or "downlink") since the last query. */
    public long queryStats(String tag, String direct) {
        return 0L;
    }
}
