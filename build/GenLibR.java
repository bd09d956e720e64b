/*
 * Builds R classes for unpacked AARs by joining each AAR's symbol list with the app's resource
 * values. main indexes the app's R.txt by "type name", then walks the AAR directories in sorted
 * order and reads each one's package from its manifest. It collects one declaration per package,
 * type and name in TreeMaps, so the generated text comes out in a fixed order. It then writes one
 * R.java per package under OUT_DIR, skips a path that already exists, and prints the count of
 * packages and of symbols dropped.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes an R class for every unpacked AAR that has resources, holding only the symbols listed in
 * that AAR's R.txt, with the values aapt gave them in the app's R.txt (as the Android Gradle plugin
 * does). Symbols of the R.txt that no compiled resource defines are left out.
 * Usage: java GenLibR.java APP_R_TXT AAR_DIR OUT_DIR
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Map<String, String[]> app = new HashMap<>(); // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            // The limit of four keeps a styleable array value such as "{ 0x7f010000, 0x7f010001 }"
            // whole in the last field, even though it contains spaces.
            String[] f = line.split(" ", 4);
            // Lines with fewer than four fields are ignored. A repeated "type name" key keeps the
            // last line's value.
            if (f.length == 4) app.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
        }
        Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
        Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>(); // pkg -> type -> name -> decl
        int skipped = 0;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(Paths.get(args[1]))) { dirs = s.sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Path rtxt = dir.resolve("R.txt");
            // A directory whose R.txt is missing or empty gets no class, and its manifest is never
            // read.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkgAttr.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!m.find()) throw new IllegalStateException("no package attribute in " + dir);
            // Two AARs that share a package fill the same map. A name they both list is
            // overwritten with the same app value.
            Map<String, Map<String, String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String[] v = app.get(f[1] + " " + f[2]);
                if (v == null) { skipped++; continue; } // listed by an AAR built against another version of a dependency
                // Array values get an initializer, for example "{ 1, 2 }" becomes "new int[] { 1,
                // 2 }". Scalar values are copied as they stand.
                String value = v[0].equals("int[]") ? "new int[] " + v[1] : v[1];
                types.computeIfAbsent(f[1], k -> new TreeMap<>())
                     .put(f[2], "    public static final " + v[0] + " " + f[2] + " = " + value + ";\n");
            }
        }
        for (var e : byPackage.entrySet()) {
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            e.getValue().forEach((type, decls) -> {
                src.append("  public static final class ").append(type).append(" {\n");
                decls.values().forEach(src::append);
                src.append("  }\n");
            });
            Path file = Paths.get(args[2], e.getKey().replace('.', '/'), "R.java");
            if (Files.exists(file)) continue; // the app's own R, written by aapt -J
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
        System.out.println("GenLibR: " + byPackage.size() + " library R classes; " + skipped
                + " symbols left out that no resource defines");
    }
}
