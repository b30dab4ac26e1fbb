package editor;

import java.util.LinkedHashMap;
import java.util.Map;

import ja.burhanrashid52.photoeditor.CustomEffect;

/**
 * A custom filter: an android.media.effect effect name with its parameters, applied through the
 * photo editor library's CustomEffect. Parameters may change after it was built.
 */
public class ImageFilter {

    public static class Builder {
        public final String effectName;
        public final Map<String, Object> parameters = new LinkedHashMap<>();

        public Builder(String effectName) {
            this.effectName = effectName;
        }

        public Builder setParameter(Object value, String key) {
            parameters.put(key, value);
            return this;
        }
    }

    public final String effectName;
    public final Map<String, Object> parameters;

    public ImageFilter(Builder builder) {
        effectName = builder.effectName;
        parameters = new LinkedHashMap<>(builder.parameters);
    }

    public void setParameter(Object value, String key) {
        parameters.put(key, value);
    }

    public CustomEffect toCustomEffect() {
        CustomEffect.Builder builder = new CustomEffect.Builder(effectName);
        for (Map.Entry<String, Object> e : parameters.entrySet()) builder.setParameter(e.getKey(), e.getValue());
        return builder.build();
    }
}
