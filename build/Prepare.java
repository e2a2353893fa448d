// Build step run by Maven in generate-sources (JDK only): unpacks the AARs that
// maven-dependency-plugin copied to target/aars (their classes into target/classes,
// their res/ into target/libres with the rewrites Debian's aapt 10 needs), runs aapt
// to make R for the app and each library package plus the resource APK, and writes
// Robolectric's test_config.properties. Skips everything when no input changed.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Only static members, holding no state between calls; main drives one run and the helpers below
 * do the file work.
 */
public class Prepare {
    /**
     * Written to the test config as android_custom_package.
     */
    static final String APP_PACKAGE = "com.zero.and.wedensdayaddams.keyboard";
    /**
     * Passed to aapt with -I so android: resources resolve; the file must exist at this fixed
     * path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // base comes from the first argument, or the working directory if none; target comes from
        // the second argument, or base/target. e.g. with no arguments in /proj: base /proj, target
        // /proj/target.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        Path aars = target.resolve("aars");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path stamp = target.resolve("prepare.stamp");
        // The fingerprint includes this source itself, so editing the build step forces a rerun.
        String state = fingerprint(base.resolve("build/Prepare.java"), aars, res, assets, manifest);
        // A run is skipped only when the stamp matches and the APK is present, so deleting
        // resources.ap_ forces a rerun. The stamp is written only after aapt succeeds, so a failed
        // run is retried.
        if (Files.exists(stamp) && Files.readString(stamp).equals(state)
                && Files.exists(target.resolve("resources.ap_"))) {
            System.out.println("Prepare: inputs unchanged");
            return;
        }
        Path classes = target.resolve("classes");
        Path libres = target.resolve("libres");
        // libres is rebuilt from scratch so an AAR that was removed leaves no res dir; classes is
        // not cleared.
        deleteTree(libres);
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> aarFiles;
        // target/aars must exist, or Files.list throws. Sorting keeps the order of -S dirs and
        // package names stable between runs.
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            // e.g. foo.aar gives foo, so its resources go to libres/foo/res.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = libres.resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and any jar under libs/ are all unpacked into the same classes
                    // dir; a later jar overwrites a same-named class.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        // The res/ prefix is cut, e.g. res/values/values.xml goes to
                        // libres/foo/res/values/values.xml.
                        Path f = out.resolve(n.substring(4));
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                        hasRes = true;
                    } else if (n.equals("R.txt") && e.getSize() != 0) {
                        packages.add(manifestPackage(zip));
                    }
                }
            }
            // AARs without resource files are neither rewritten nor passed to aapt.
            if (hasRes) {
                rewrite(out);
                resDirs.add(out);
            }
        }

        Path gen = target.resolve("generated-sources/r");
        // Cleared each run so R classes of packages no longer listed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R under package dirs inside -J, and -f overwrites an existing APK.
        // --auto-add-overlay lets later -S dirs add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        // The app's res is listed first, so on a duplicate name aapt takes the app's version over
        // a library's.
        cmd.addAll(List.of("-S", res.toString()));
        for (Path d : resDirs) {
            cmd.addAll(List.of("-S", d.toString()));
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output and errors to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Written under classes so it sits on the test classpath at
        // com/android/tools/test_config.properties.
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        Files.writeString(stamp, state);
    }

    /**
     * Records path, size and modification time of each regular file, sorted per root. Missing
     * roots are skipped, so a root appearing or vanishing changes the string.
     */
    static String fingerprint(Path... roots) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path root : roots) {
            if (!Files.exists(root)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    sb.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    static void unpackJar(InputStream jar, Path into) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Jar manifests are skipped so jars do not overwrite one another's manifest in the
            // shared output dir.
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) {
                continue;
            }
            Path f = into.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // Copying from the ZipInputStream reads only the current entry.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Returns the first package="..." value in the AAR's manifest, and throws IOException if there
     * is none.
     */
    static String manifestPackage(ZipFile zip) throws IOException {
        String text = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(),
                StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
        if (!m.find()) {
            throw new IOException("no package in " + zip.getName());
        }
        return m.group(1);
    }

    /**
     * The trailing whitespace is part of the match, so removing a definition leaves no blank line
     * behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * The body may not hold another opening or closing aapt:attr, so nested blocks match innermost
     * first and are pulled out inner to outer.
     */
    static final Pattern INLINE = Pattern.compile(
            "<aapt:attr name=\"android:(\\w+)\">((?:(?!<aapt:attr)(?!</aapt:attr>).)*)</aapt:attr>\\s*", Pattern.DOTALL);
    /**
     * Non-greedy, so each declare-styleable block is matched on its own.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);

    // The rewrites aapt 10 needs, on the unpacked copies only.
    static void rewrite(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        // Macros are gathered from all files before any rewrite, since a reference may sit in a
        // different file from its definition.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        // Counts across every file of this res dir, so inline names stay unique even for
        // same-named files in different folders.
        int generated = 0;
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String text = Files.readString(f);
            // Kept so only changed files are rewritten, leaving other files' times alone.
            String before = text;
            // 1. macros expanded, definitions dropped
            text = MACRO.matcher(text).replaceAll("");
            // Three rounds resolve macros that refer to macros, up to three levels deep. An
            // unknown name is left as the whole @macro/x text, so such a file simply stops after
            // three rounds.
            for (int round = 0; round < 3 && text.contains("@macro/"); round++) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // quoteReplacement keeps any $ or \ in a macro value literal.
                    m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                }
                m.appendTail(sb);
                text = sb.toString();
            }
            // startsWith also catches qualified folders such as values-v21.
            if (dir.startsWith("values")) {
                // 2. <id name="x"/>
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // 3. no format on android: attrs inside styleables
                Matcher m = STYLEABLE.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // Drops format from android: attrs in either attribute order, but only inside
                    // styleable blocks.
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group()
                            .replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:\\w+\")", "<attr $1")));
                }
                m.appendTail(sb);
                text = sb.toString();
                // 4. percentage dimens are fractions
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // 8. core's android:lStar styleable attr under a name aapt knows
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // 5. forward ids
                text = text.replace("\"@id/", "\"@+id/");
            }
            // 6. inline resources into files of their own
            for (Matcher m = INLINE.matcher(text); m.find(); m = INLINE.matcher(text)) {
                // The loop re-matches from the start after each extraction, because the text has
                // changed, and ends when no block is left.
                String attr = m.group(1);
                // animation maps to animator and interpolator stays interpolator; every other
                // attribute becomes a drawable.
                String type = attr.equals("animation") ? "animator" : attr.equals("interpolator") ? "interpolator" : "drawable";
                // The folder qualifier carries over, e.g. a file in layout-land with an inline
                // android:src goes to drawable-land.
                String qualifier = dir.contains("-") ? dir.substring(dir.indexOf('-')) : "";
                // e.g. the first block in foo.xml becomes foo__inline0.
                String name = f.getFileName().toString().replace(".xml", "") + "__inline" + (generated++);
                Path out = res.resolve(type + qualifier).resolve(name + ".xml");
                Files.createDirectories(out.getParent());
                // The extracted root tag gets the android and tools namespaces, since the parent's
                // declarations no longer apply to it.
                String body = m.group(2).trim().replaceFirst("^<([\\w-]+)",
                        "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\""
                                + " xmlns:tools=\"http://schemas.android.com/tools\"");
                Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
                // The last '>' before the block ends the parent's opening tag. If that tag ends
                // with "/>", the attribute goes before the slash.
                int close = text.lastIndexOf('>', m.start());
                int insert = text.charAt(close - 1) == '/' ? close - 1 : close;
                // e.g. <path ...><aapt:attr
                // name="android:fillColor"><gradient/></aapt:attr></path> becomes <path ...
                // android:fillColor="@drawable/foo__inline0"></path>. The text between the tag and
                // the block is kept, and the block with its trailing whitespace is dropped.
                text = text.substring(0, insert) + " android:" + attr + "=\"@" + type + "/" + name + "\""
                        + text.substring(insert, m.start()) + text.substring(m.end());
            }
            // 7. API 31 references in -v31 folders
            if (dir.contains("-v31")) {
                // In -v31 folders, system colour references become a fixed grey and lStar
                // attributes and items are removed.
                text = text.replaceAll("@android:color/system_\\w+", "#ff808080")
                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                        .replaceAll("<item name=\"android:lStar\">[^<]*</item>\\s*", "");
            }
            if (!text.equals(before)) {
                Files.writeString(f, text);
            }
        }
    }

    /**
     * Reverse path order puts children before their parents, so each directory is empty by the
     * time it is deleted.
     */
    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) {
            return;
        }
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
