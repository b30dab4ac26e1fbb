package editing;

import java.util.HashMap;
import java.util.Map;

/**
 * An android.media.effect effect by name with its parameters (the PhotoEditor library's CustomEffect,
 * whose parameters can also be changed after it is built, as the filter slider does).
 */
public final class ImageEffect {
    public final String effectName;
    public final Map<String, Object> parameters;

    public ImageEffect(Builder builder) {
        effectName = builder.effectName;
        parameters = new HashMap<>(builder.parameters);
    }

    public void setParameter(Object value, String key) {
        parameters.put(key, value);
    }

    public static final class Builder {
        final String effectName;
        final Map<String, Object> parameters = new HashMap<>();

        public Builder(String effectName) {
            this.effectName = effectName;
        }

        public Builder setParameter(Object value, String key) {
            parameters.put(key, value);
            return this;
        }
    }
}
