import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Rewrites AAR res/ folders (in place, under target/) so that Debian's aapt (v1, Android 10) accepts them:
 *  - <id name="x"/>             -> <item type="id" name="x"/>      (aapt2-only short form)
 *  - <macro name="m">v</macro>  -> removed, every @macro/m replaced by v  (aapt2-only, material >= 1.6)
 *  - duplicate <attr> in one <declare-styleable> removed ("Attribute android:alpha has already been defined")
 *  - with -nolstar: android:lStar (API 31) dropped and res folders for API 30+ (-v30, -v31...) deleted,
 *    for linking against Debian's framework-res.apk (API 29)
 * usage: java tools/PatchRes.java [-nolstar] res-dir...
 */
public class PatchRes {
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\s+([^>]*?)name=\"([^\"]+)\"([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
    static boolean noLStar;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            if (a.equals("-nolstar")) { noLStar = true; continue; }
            patch(Paths.get(a));
        }
    }

    static void patch(Path res) throws Exception {
        if (noLStar) { // framework API 29: drop folders for API 30+ (values-v31, color-v31 use @android:color/system_*)
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.collect(Collectors.toList())) {
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                    if (v.find() && Integer.parseInt(v.group(1)) > 29)
                        try (Stream<Path> w = Files.walk(d)) { w.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
                }
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path p : xmls) {
            String s = Files.readString(p, StandardCharsets.UTF_8), o = s;
            if (p.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                s = MACRO.matcher(s).replaceAll("");
                s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                s = dedupe(s);
                // <dimen name="x">30%</dimen> (a fraction) is aapt2-only
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // <attr format="float" name="android:alpha"/> inside a styleable re-defines a framework attr for aapt v1
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                     .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                if (noLStar) s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            }
            else s = s.replace("\"@id/", "\"@+id/"); // aapt v1 wants forward id references declared
            if (noLStar) s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
        }
        if (macros.isEmpty()) return;
        for (Path p : xmls) {
            String s = Files.readString(p, StandardCharsets.UTF_8), o = s;
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                for (Map.Entry<String, String> e : macros.entrySet())
                    s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                         .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
        }
    }

    static String dedupe(String s) {
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(2)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }
}
