/*
 * Immutable screen position paired with the time it was recorded, in milliseconds.
 */
package timing;

public final class TimedPoint {

    public final float xPosition;

    public final float yPosition;

    public final long timeMillis;

    /**
     * Time comes first in the argument list, before x and y.
     */
    public TimedPoint(long timeMillis, float xPosition, float yPosition) {
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.timeMillis = timeMillis;
    }
}
