// Build step run by exec-maven-plugin in generate-sources (recipe in BUILD.md): puts every AAR's classes.jar
// (and libs/*.jar) into target/classes, rewrites the libraries' res so Debian's aapt (v1) takes them, builds a
// tiny `android` package that declares android:lStar, then runs aapt once for the R sources and the .ap_.
// Usage (from the project root): java src/build/Build.java <app name>; skips all work when nothing changed.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;

public class Build {
    /**
     * TARGET holds every generated output: the copied AARs under aar, the extracted library res
     * under aar-res, the unpacked library classes, and the R sources that aapt writes with -J.
     */
    static final Path TARGET = Path.of("target"), AARS = TARGET.resolve("aar"), LIBS = TARGET.resolve("aar-res"),
            CLASSES = TARGET.resolve("classes"), R_DIR = TARGET.resolve("generated-sources/r");
    static final Path RES = Path.of("src/main/res"), ASSETS = Path.of("src/main/assets"),
            MANIFEST = Path.of("src/main/AndroidManifest.xml");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * MACRO captures a macro's name and its body, non-greedy and across lines. NEW_API reads the
     * trailing -vNN of a resource folder name. PACKAGE takes the first package attribute found in
     * a library manifest.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL),
            MACRO_REF = Pattern.compile("@macro/([\\w.]+)"), NEW_API = Pattern.compile("-v(\\d+)$"),
            PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // args[0] names the .ap_ output, and the run fails without it. The empty stamp file's
        // modification time records when the last complete run finished.
        Path apk = TARGET.resolve(args[0] + ".ap_"), stamp = TARGET.resolve("aapt.stamp");
        List<Path> aars;
        try (Stream<Path> s = Files.list(AARS)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        List<Path> inputs = new ArrayList<>(aars);
        inputs.addAll(List.of(RES, ASSETS, MANIFEST, Path.of("src/build/Build.java")));
        // Work is skipped only when the stamp, the .ap_ and the unpacked androidx classes all
        // exist and no input is newer than the stamp. Build.java is one of the inputs, so editing
        // this script forces a rebuild.
        if (Files.exists(stamp) && Files.exists(apk) && Files.isDirectory(CLASSES.resolve("androidx"))
                && newest(inputs) < Files.getLastModifiedTime(stamp).toMillis()) {
            System.out.println("Build: resources and library classes up to date");
            return;
        }
        // Extracted res and generated R sources are wiped so that files dropped from an AAR do not
        // linger. Classes are not wiped: unjar overwrites them in place.
        delete(LIBS);
        delete(R_DIR);
        List<String> packages = new ArrayList<>();
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            // For example, target/aar/core-1.0.aar extracts to target/aar-res/core-1.0.
            Path dir = LIBS.resolve(aar.getFileName().toString().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : zip.stream().toList()) {
                    String n = e.getName();
                    // && binds tighter than ||, so this matches classes.jar or any .jar under
                    // libs/.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        unjar(zip.getInputStream(e));
                    } else if (n.startsWith("res/") && !e.isDirectory()
                            && !newApi(Path.of(n).getParent().getFileName().toString())) {
                        // Only res files outside folders qualified -v30 or higher are copied.
                        Files.createDirectories(dir.resolve(n).getParent());
                        Files.copy(zip.getInputStream(e), dir.resolve(n), StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt") && e.getSize() > 0) {
                        // A non-empty R.txt means the library has resources of its own. Its
                        // manifest package is collected so that aapt also emits an R class under
                        // that package.
                        String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml"))
                                .readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = PACKAGE.matcher(manifest);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // Libraries without res contribute no -S directory.
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
        }
        rewrite(libRes);

        // The `android` package that gives android:lStar (API 31) its real id, for the styleables that name it.
        Path lstar = TARGET.resolve("lstar");
        Files.createDirectories(lstar.resolve("res/values"));
        Files.writeString(lstar.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(lstar.resolve("res/values/lstar.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path lstarApk = TARGET.resolve("lstar.apk");
        // Packaging the tiny package as lstar.apk lets the main run include it with -I next to the
        // framework resources.
        run(List.of("aapt", "package", "-f", "-x", "-M", lstar.resolve("AndroidManifest.xml").toString(),
                "-S", lstar.resolve("res").toString(), "-F", lstarApk.toString()));

        Files.createDirectories(R_DIR);
        // -m writes R sources into package directories under -J. --auto-add-overlay accepts
        // resources that exist only in later -S directories. The app's res is the first -S, so its
        // definitions take precedence over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST.toString(), "-I", FRAMEWORK, "-I", lstarApk.toString(), "-S", RES.toString()));
        for (Path res : libRes) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(ASSETS)) cmd.addAll(List.of("-A", ASSETS.toString()));
        // Library packages are joined with colons, for example a:b. With no packages the argument
        // is empty.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", R_DIR.toString(), "-F", apk.toString()));
        run(cmd);
        // The stamp is written only after both aapt runs succeed. A failure throws first, so the
        // next run redoes everything.
        Files.writeString(stamp, "");
    }

    /**
     * For example, values-v31 gives true, drawable-v21 gives false, values-night-v8 gives false,
     * and values gives false because it has no -vNN suffix.
     */
    static boolean newApi(String folder) {
        Matcher m = NEW_API.matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    // The AAPT2-only syntax of the libraries, in the form aapt v1 accepts (BUILD.md).
    static void rewrite(List<Path> libRes) throws IOException {
        List<Path> xml = new ArrayList<>();
        for (Path res : libRes) {
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xml::add);
            }
        }
        // Macros are gathered from every library before any rewriting, so a reference can resolve
        // to a macro defined in another file. A repeated name keeps the body read last.
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) {
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xml) {
            String s = Files.readString(p), old = s;
            // Only files in values* folders hold these declarations.
            if (p.getParent().getFileName().toString().startsWith("values")) {
                // Macro definitions are deleted, and references are inlined further down.
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Two patterns drop format from android: attr declarations, one for each attribute
                // order.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // For example, <dimen name="x">50%</dimen> becomes <item name="x" type="dimen"
                // format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // In layouts and other non-values files, @id/ references become @+id/, which
                // declares the id where it is used. android:lStar attributes are removed together
                // with their leading whitespace.
                s = s.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // A reference to an unknown macro is left as it was. quoteReplacement keeps any $ or \
            // in a macro body literal.
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            // Unchanged files are not rewritten, so their timestamps stay as they were.
            if (!s.equals(old)) Files.writeString(p, s);
        }
    }

    /**
     * Each entry of the nested jar is copied from the stream's current position into
     * target/classes, creating parent folders as needed. Folders and module-info.class entries are
     * skipped.
     */
    static void unjar(InputStream in) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
                Path out = CLASSES.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Returns the newest modification time of any file or folder under the given paths. Paths that
     * do not exist are skipped, and the result is 0 when none exist.
     */
    static long newest(List<Path> paths) throws IOException {
        long max = 0;
        for (Path root : paths) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.toList()) max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return max;
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order places children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // Runs aapt, leaving out its "ResourceType W" lines (one per use of the lStar id the tiny package declares).
    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so that a single stream carries everything. Reading it to
        // the end before waitFor keeps aapt from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            out.lines().filter(l -> !l.startsWith("ResourceType W")).forEach(System.out::println);
        }
        int rc = p.waitFor();
        // A non-zero exit aborts the build and reports the full command.
        if (rc != 0) throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd));
    }
}
