package networking;

/**
 * Stands in for Fast Android Networking's connection class manager (library served by no
 * registry): keeps a running average of the measured download bandwidth.
 */
public final class SpeedMonitor {
    private static final SpeedMonitor INSTANCE = new SpeedMonitor();
    private double averageKbps;
    private int samples;

    public static SpeedMonitor getInstance() {
        return INSTANCE;
    }

    /** Bytes read in timeMillis; samples shorter than a millisecond or with no bytes are skipped. */
    public synchronized void updateBandwidth(long bytes, long timeMillis) {
        if (timeMillis <= 0 || bytes <= 0) {
            return;
        }
        double kbps = bytes * 8.0 / timeMillis;
        samples++;
        averageKbps += (kbps - averageKbps) / samples;
    }
}
