package aspectratio;

/** A width:height ratio, e.g. 4:3; getRatio() is width over height. */
public class AspectRatio {
    private final int width, height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
