import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites, in place, libraries built against the old support library (android.support.*) to AndroidX,
 * as Gradle's Jetifier does for such dependencies (material-dialogs 0.9.6.0, materialprogressbar, picasso).
 * usage: java -cp <jetifier-processor classpath> tools/Jetify.java file.aar...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String a : args) {
            File in = new File(a), out = new File(a + ".jetified");
            p.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            if (out.exists()) Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
