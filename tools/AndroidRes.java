// Build helper run by exec-maven-plugin (plain JDK, single-file launch) in generate-sources:
//  1. lays out the compile set: src/main/java less the files named in the exclusion list, plus stubs/;
//  2. unzips the classes of every AAR dependency into target/classes (test-only AARs into target/test-classes);
//  3. compiles src/main/res with the AARs' res through Debian's aapt (v1) into R sources and a resource apk
//     that Robolectric reads, writing each AAR package's R from its R.txt with the app's ids.
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Runs a build step driven only by key=value arguments, which main stores in the static ARGS map
 * that every later step reads. The calls must run in order. compileSet and the two unpackAll calls
 * each clear their own output first. androidStub then builds an extra resource package that aapt
 * includes next to the framework apk. aapt compiles the app and AAR resources and writes R.txt
 * into the work folder, and libraryR reads that file, so libraryR must come last. Each Aar record
 * carries an AAR's package, R.txt text and fixed res folder from unpacking to the aapt and
 * libraryR steps.
 */
public class AndroidRes {
    /**
     * Keys read below are sources, stubs, compileSet, excluded, apk, aars, classes, testAars,
     * testClasses, framework, androidJar, res, manifest, gen and the optional extraPackages; a
     * missing required key gives null, and Paths.get(null) throws a NullPointerException.
     */
    static final Map<String, String> ARGS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            // Splits at the first '=', so "apk=out/a=b.apk" gives the key "apk" and the value
            // "out/a=b.apk"; an argument with no '=' makes substring(0, -1) throw.
            int i = s.indexOf('=');
            ARGS.put(s.substring(0, i), s.substring(i + 1));
        }
        compileSet();
        // The work folder is the apk's parent and also holds aar-res, android-stub,
        // android-stub.apk and the R.txt written by aapt.
        Path work = Paths.get(ARGS.get("apk")).getParent();
        Files.createDirectories(work);
        List<Aar> aars = unpackAll(Paths.get(ARGS.get("aars")), Paths.get(ARGS.get("classes")), work.resolve("aar-res"), true);
        // Test AARs get no res folder (resOut null, withRes false), so only their classes are
        // unpacked and the returned list is dropped.
        unpackAll(Paths.get(ARGS.get("testAars")), Paths.get(ARGS.get("testClasses")), null, false);
        Path stub = androidStub(work);
        aapt(aars, work, stub);
        libraryR(aars, work);
    }

    // ---- 1. compile set ----
    static void compileSet() throws IOException {
        Path src = Paths.get(ARGS.get("sources"));
        Path stubs = Paths.get(ARGS.get("stubs"));
        Path out = Paths.get(ARGS.get("compileSet"));
        Set<String> excluded = new HashSet<>();
        // The exclusion file is optional; each entry is trimmed, and blank lines and lines
        // starting with # are ignored.
        Path list = Paths.get(ARGS.get("excluded"));
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        // The compile set is rebuilt from nothing, so a file dropped from the sources or newly
        // excluded does not linger from an earlier run.
        deleteTree(out);
        Path root = src.getParent().getParent().getParent();
        copyTree(src, out, p -> !excluded.contains(root.relativize(p).toString().replace('\\', '/')));
        // Stubs are copied after the sources with REPLACE_EXISTING, so a stub at the same relative
        // path replaces the app's file; only .java and .kt files are taken from stubs.
        if (Files.isDirectory(stubs)) copyTree(stubs, out, p -> {
            String n = p.toString();
            return n.endsWith(".java") || n.endsWith(".kt");
        });
    }

    interface Filter { boolean keep(Path p); }

    static void copyTree(Path from, Path to, Filter filter) throws IOException {
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                if (!Files.isRegularFile(p) || !filter.keep(p)) continue;
                Path target = to.resolve(from.relativize(p).toString());
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts every child before its parent, so each folder is already empty
            // when it is deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    // ---- 2. AAR classes and res ----
    static class Aar {
        /**
         * rTxt starts empty and pkg null, so an AAR without R.txt or without a package attribute
         * is skipped by libraryR.
         */
        String name, pkg, rTxt = "";
        Path res;
    }

    static List<Aar> unpackAll(Path dir, Path classes, Path resOut, boolean withRes) throws IOException {
        List<Aar> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the AAR order, so a class at the same path in two AARs ends up as the
            // one from the later file, and the order of the -S folders given to aapt stays fixed.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(files::add);
        }
        // Start from the AAR classes alone, so no class of a source that left the compile set stays behind.
        deleteTree(classes);
        Files.createDirectories(classes);
        for (Path f : files) {
            Aar aar = new Aar();
            aar.name = f.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = withRes ? resOut.resolve(aar.name) : null;
            // Each AAR's res copy is cleared first, so resources removed from a newer AAR do not
            // survive.
            if (res != null) deleteTree(res);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(f))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are unpacked into the same classes
                    // folder; readAllBytes on the ZipInputStream reads only the current entry.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        byte[] jar = zin.readAllBytes();
                        unjar(jar, classes);
                    } else if (n.equals("R.txt")) {
                        aar.rTxt = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package="..." in the manifest text; if there is none,
                        // pkg stays null.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zin.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) aar.pkg = m.group(1);
                    } else if (res != null && n.startsWith("res/")) {
                        Path t = res.resolve(n);
                        Files.createDirectories(t.getParent());
                        Files.write(t, zin.readAllBytes());
                    }
                }
            }
            // aar.res is set only when the AAR had a res folder, and aapt adds -S only for AARs
            // where it is set.
            if (res != null && Files.isDirectory(res.resolve("res"))) {
                aar.res = res.resolve("res");
                fixRes(aar.res);
            }
            out.add(aar);
        }
        return out;
    }

    static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so an entry is skipped if it is a folder, or if it
                // lies under META-INF/ and is neither under META-INF/services/ nor a
                // .kotlin_module file.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                Path t = classes.resolve(n);
                Files.createDirectories(t.getParent());
                Files.write(t, zin.readAllBytes());
            }
        }
    }

    /** Rewrites the aapt2-only constructs of an AAR's res that aapt v1 rejects. */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(res)) {
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
        }
        // Macros are gathered from every XML file before any file is rewritten, so a reference can
        // use a macro defined in another file.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            // The parent folder name decides the mode, so values, values-v21 and values-night all
            // count as values files.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed from every file once their values are gathered.
            s = macro.matcher(s).replaceAll("");
            // Up to five passes let a macro whose value names another macro resolve in turn; an
            // unknown name is put back unchanged, so the loop then simply ends after the fifth
            // pass.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = macroRef.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (values) {
                // Both the self-closing and the empty-element form of <id name="x"> become <item
                // type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from redefined android: attrs, whether format comes
                // after the name (this line) or before it (next line).
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // A percentage dimen becomes a fraction item: <dimen name="a">50%</dimen> turns
                // into <item name="a" type="dimen" format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Outside values files every "@id/ reference becomes "@+id/, so the id is created
                // where it is used; only references that start right after a quote are changed.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are written only when something changed.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    // ---- 3. resources ----
    /** A resource package named "android" with the public symbols of API 35 that framework-res.apk (API 29) lacks. */
    static Path androidStub(Path work) throws Exception {
        Path apk = work.resolve("android-stub.apk");
        // The stub apk is reused whenever it already exists, so it is rebuilt only after it is
        // deleted.
        if (Files.exists(apk)) return apk;
        String framework = ARGS.get("framework");
        Set<String> have = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        // For a line like "spec resource 0x01010000 android:attr/theme:", group 1 is the type byte
        // "01", group 2 "attr" and group 3 "theme".
        Pattern spec = Pattern.compile("spec resource 0x01(..)....\\s+android:([a-z]+)/([^:]+):");
        for (String line : run(List.of("aapt", "dump", "resources", framework), false).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) {
                // Dots become underscores to match the field names of android.R: the style
                // Theme.Material is checked as style/Theme_Material.
                have.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
                // putIfAbsent keeps the first type byte seen for each type name.
                typeIds.putIfAbsent(m.group(2), Integer.parseInt(m.group(1), 16));
            }
        }
        StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
        // A null parent loader makes Class.forName search android.jar alone, not this tool's own
        // classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(ARGS.get("androidJar")).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "id", "style", "string", "dimen", "color", "array", "drawable", "integer", "bool")) {
                Class<?> c;
                try {
                    // false skips static initialisation; a type that android.jar lacks is passed
                    // over.
                    c = Class.forName("android.R$" + type, false, cl);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    String name = f.getName();
                    if (have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    Integer typeId = typeIds.get(type);
                    // A symbol is added only if its type byte equals the one the framework uses
                    // for that type: for 0x01010572, (id >> 16) & 0xff is 0x01, which must match
                    // the attr type id; a type absent from the framework dump adds nothing.
                    if (typeId == null || ((id >> 16) & 0xff) != typeId) continue;
                    // The values are placeholders; only the names and ids are needed to resolve
                    // references.
                    switch (type) {
                        case "attr": defs.append("<attr name=\"").append(name).append("\"/>\n"); break;
                        case "id": defs.append("<item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                        case "style": defs.append("<style name=\"").append(name).append("\"/>\n"); break;
                        case "string": defs.append("<string name=\"").append(name).append("\">x</string>\n"); break;
                        case "dimen": defs.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "color": defs.append("<color name=\"").append(name).append("\">#00000000</color>\n"); break;
                        case "array": defs.append("<array name=\"").append(name).append("\"/>\n"); break;
                        case "drawable": defs.append("<drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
                        case "integer": defs.append("<integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "bool": defs.append("<bool name=\"").append(name).append("\">false</bool>\n"); break;
                    }
                    // The <public> line fixes each id to the number in android.jar, for example
                    // id="0x01010572", so compiled references match the framework's ids.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        Path dir = work.resolve("android-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/stub.xml"), "<resources>\n" + defs + pub + "</resources>\n");
        // -x asks aapt for non-application ids, so the package fits the 0x01 ids pinned by the
        // public lines.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        return apk;
    }

    static void aapt(List<Aar> aars, Path work, Path stub) throws Exception {
        Path gen = Paths.get(ARGS.get("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R sources in package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources the earlier ones lack; both the framework apk and the stub are
        // given with -I.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", ARGS.get("manifest"), "-I", ARGS.get("framework"), "-I", stub.toString()));
        Path res = Paths.get(ARGS.get("res"));
        // The app's res comes first, then the AAR res folders in sorted order; aapt lets the first
        // (leftmost) match win, so app resources take precedence over library ones.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Aar aar : aars) if (aar.res != null) cmd.addAll(List.of("-S", aar.res.toString()));
        // Assets are looked up beside res: src/main/res gives src/main/assets.
        Path assets = res.resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        String extra = ARGS.getOrDefault("extraPackages", "");
        // extraPackages is colon-separated, and aapt writes an R for each of those packages as
        // well.
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", extra));
        // --output-text-symbols writes R.txt into the work folder, and libraryR reads it next.
        cmd.addAll(List.of("-J", gen.toString(), "-F", ARGS.get("apk"), "--output-text-symbols", work.toString()));
        run(cmd, true);
    }

    static void libraryR(List<Aar> aars, Path work) throws IOException {
        Map<String, String> ids = new HashMap<>();
        // A line splits into four parts, so "int[] styleable Bar { 0x7f010000, 0x7f010001 }" keeps
        // the whole array as its value; the key is "type name", e.g. "styleable Bar".
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[3]);
        }
        String appPkg = appPackage();
        // done starts with the packages aapt already wrote R for, so add returns false for them
        // and for a second AAR with the same package, and those are skipped.
        Set<String> done = new HashSet<>(Arrays.asList(ARGS.getOrDefault("extraPackages", "").split(":")));
        done.add(appPkg);
        Path gen = Paths.get(ARGS.get("gen"));
        for (Aar aar : aars) {
            if (aar.pkg == null || aar.rTxt.isBlank() || !done.add(aar.pkg)) continue;
            // The TreeMap writes the nested classes sorted by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : aar.rTxt.split("\n")) {
                String[] p = line.trim().split(" ", 4);
                if (p.length < 4) continue;
                // Values come from the app's R.txt, not the AAR's, so the library R matches the
                // compiled ids; an entry the app's R.txt lacks is left out.
                String value = ids.get(p[1] + " " + p[2]);
                if (value == null) continue;
                StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
                if (p[0].equals("int[]")) {
                    // "{0x1,0x2}" becomes "{ 0x1,0x2 }"; a value that already has spaces only
                    // gains more.
                    sb.append("    public static final int[] ").append(p[2]).append(" = ")
                            .append(value.replace("{", "{ ").replace("}", " }")).append(";\n");
                } else {
                    sb.append("    public static final int ").append(p[2]).append(" = ").append(value).append(";\n");
                }
            }
            StringBuilder java = new StringBuilder("package " + aar.pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
                java.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            }
            java.append("}\n");
            // The R source goes under gen in the package's folder, e.g. com.example.lib gives
            // com/example/lib/R.java.
            Path out = gen.resolve(aar.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.toString());
        }
    }

    static String appPackage() throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get(ARGS.get("manifest"))));
        // Without a package attribute this gives "", which only adds an empty name to done.
        return m.find() ? m.group(1) : "";
    }

    static String run(List<String> cmd, boolean check) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so one stream holds all the
        // output and the child cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // With check, output lines are echoed except blank lines and the two warning kinds
        // filtered here, and a nonzero exit throws, e.g. "aapt package failed: 1"; without check,
        // the output is returned whatever the exit code.
        if (check) {
            for (String line : out.split("\n")) {
                if (line.isBlank() || line.contains("ResourceType W") || line.contains("Package not found for resource")) continue;
                System.out.println(line);
            }
            if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed: " + rc);
        }
        return out;
    }
}
