import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build helper run by Maven (exec-maven-plugin, `java PrepareAndroid.java key=value...`, JDK 11+
 * single-file launch). Maven cannot do these steps by itself: maven-dependency-plugin has no
 * unarchiver for *.aar ("No such archiver: 'aar'"), and Maven never puts an AAR on a class path.
 *
 * <ol>
 *   <li>unzips every AAR listed in {@code aars} (and {@code testAars}), the files that
 *       dependency:build-classpath wrote with includeTypes=aar, to {@code unpackDir/<name>/},
 *       jetifying those named in {@code jetify} (see {@link #jetify}) and rewriting the few aapt2-only forms that aapt 1 rejects (see {@link #fixForAapt1});
 *   <li>expands each AAR's classes.jar and libs/*.jar into {@code classes} (test AARs: into
 *       {@code testClasses}), so javac, kotlinc and surefire see them as part of the output dir;
 *   <li>runs aapt (v1) once over the app's res/ plus every AAR's res/, writing R.java for the app
 *       package, the binary resource apk (resources.arsc + compiled XML + assets) that Robolectric
 *       loads, and R.java for every AAR's package (see {@link #writeLibraryRClasses}; with
 *       libraryR=full aapt writes those itself through --extra-packages).
 * </ol>
 */
public class PrepareAndroid {

  /** artifactIds of the AARs built against the old support library (argument jetify=a,b,...). */
  private static final Set<String> jetify = new HashSet<>();

  public static void main(String[] args) throws Exception {
    Map<String, String> a = new TreeMap<>();
    for (String arg : args) {
      int eq = arg.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + arg);
      a.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    Path unpackDir = path(a, "unpackDir");
    if (a.containsKey("kotlinJavaRoots")) writeKotlinJavaRoots(a);
    jetify.addAll(Arrays.asList(a.getOrDefault("jetify", "").split(",")));

    // classes= / testClasses= left out: unzip only (no jar expansion); manifest= left out: no aapt.
    List<Path> mainAars = unpackAll(path(a, "aars"), unpackDir, optionalPath(a, "classes"));
    if (a.containsKey("testAars")) {
      unpackAll(path(a, "testAars"), unpackDir, optionalPath(a, "testClasses"));
    }
    if (!a.containsKey("manifest")) return;

    // aapt: app resources first (first -S wins on a clash), then the libraries'.
    Path manifest = path(a, "manifest");
    Path res = path(a, "res");
    Path assets = path(a, "assets");
    Path rDir = path(a, "rDir");
    Path apk = path(a, "apk");
    Path symbols = unpackDir.resolve("_symbols");
    // libraryR=trimmed (default): each library's R holds only the symbols of that AAR's R.txt,
    // like the Android Gradle plugin does. libraryR=full: aapt --extra-packages, every library R
    // gets every symbol of the app (simplest, but ~35k lines per package: slow javac/kotlinc).
    boolean fullR = "full".equals(a.getOrDefault("libraryR", "trimmed"));
    String appPackage = manifestPackage(manifest);
    TreeSet<String> packages = new TreeSet<>();
    List<String> cmd = new ArrayList<>();
    cmd.add(a.getOrDefault("aapt", "aapt"));
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("-M");
    cmd.add(manifest.toString());
    cmd.add("-I");
    cmd.add(a.get("framework"));
    if (Files.isDirectory(res)) {
      cmd.add("-S");
      cmd.add(res.toString());
    }
    for (Path aar : mainAars) {
      packages.add(manifestPackage(aar.resolve("AndroidManifest.xml")));
      if (Files.isDirectory(aar.resolve("res"))) {
        cmd.add("-S");
        cmd.add(aar.resolve("res").toString());
      }
    }
    packages.remove(appPackage);
    packages.remove("");
    if (Files.isDirectory(assets)) { // first -A wins on a clash, as with -S
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    for (Path aar : mainAars) {
      if (Files.isDirectory(aar.resolve("assets"))) {
        cmd.add("-A");
        cmd.add(aar.resolve("assets").toString());
      }
    }
    cmd.add("-J");
    cmd.add(rDir.toString());
    if (fullR && !packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    } else if (!fullR) {
      cmd.add("--output-text-symbols");
      cmd.add(symbols.toString());
    }
    cmd.add("-F");
    cmd.add(apk.toString());

    List<Path> inputs = new ArrayList<>();
    inputs.add(manifest);
    inputs.add(res);
    inputs.add(assets);
    inputs.add(path(a, "aars"));
    for (Path aar : mainAars) inputs.add(aar.resolve(".unpacked"));
    if (Files.exists(apk) && Files.isDirectory(rDir)
        && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
      System.out.println("[aapt] up to date: " + apk);
      return;
    }
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Files.createDirectories(symbols);
    Files.deleteIfExists(apk);
    System.out.println("[aapt] " + mainAars.size() + " AARs, library R: "
        + (fullR ? "full" : "trimmed to each AAR's R.txt"));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[aapt] failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }
    if (!fullR) {
      writeLibraryRClasses(symbols.resolve("R.txt"), mainAars, rDir, appPackage);
    }
  }

  /**
   * Writes kotlinc's argument file naming the Java sources it may read: every .java file under
   * {@code javaSources} except those in {@code kotlinHidden}, the Java copies of classes whose
   * Kotlin copy is built (kotlinc rejects a class declared in both languages).
   */
  private static void writeKotlinJavaRoots(Map<String, String> a) throws IOException {
    Path root = path(a, "javaSources");
    Set<String> hidden = new HashSet<>(Arrays.asList(a.getOrDefault("kotlinHidden", "").split(",")));
    List<String> files;
    try (Stream<Path> s = Files.walk(root)) {
      files = s.filter(f -> f.toString().endsWith(".java"))
          .filter(f -> !hidden.contains(root.relativize(f).toString().replace(File.separatorChar, '/')))
          .map(Path::toString).sorted().collect(Collectors.toList());
    }
    Path out = path(a, "kotlinJavaRoots");
    Files.createDirectories(out.getParent());
    Files.write(out, ("-Xjava-source-roots=" + String.join(",", files) + "\n")
        .getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Writes {@code <package>/R.java} for every AAR whose R.txt is not empty, with the final ids that
   * aapt gave those symbols in the app's table (aapt's R.txt of the app).
   */
  private static void writeLibraryRClasses(
      Path appSymbols, List<Path> aars, Path rDir, String appPackage) throws IOException {
    Map<String, String> all = new HashMap<>(); // "type name" -> R.txt line with the app's value
    for (String l : Files.readAllLines(appSymbols, StandardCharsets.UTF_8)) {
      String[] t = l.split(" ", 4);
      if (t.length == 4) all.put(t[1] + " " + t[2], l);
    }
    Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    for (Path aar : aars) {
      Path rTxt = aar.resolve("R.txt");
      if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      if (pkg.isEmpty() || pkg.equals(appPackage)) continue;
      TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String l : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
        String[] t = l.split(" ", 4);
        if (t.length < 4) continue;
        String line = all.get(t[1] + " " + t[2]);
        if (line == null) { // e.g. a resource of the older appcompat material was built with
          missing.add(pkg + ".R." + t[1] + "." + t[2]);
          continue;
        }
        types.computeIfAbsent(t[1], k -> new TreeSet<>()).add(line);
      }
    }
    for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by PrepareAndroid from aapt's R.txt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeSet<String>> type : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(type.getKey()).append(" {\n");
        for (String l : type.getValue()) {
          String[] t = l.split(" ", 4); // int|int[] type name value
          sb.append("    public static final ").append(t[0]).append(' ').append(t[2])
              .append(" = ").append(t[3]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = rDir.resolve(e.getKey().replace('.', File.separatorChar)).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    System.out.println("[aapt] R classes: " + appPackage + " + " + byPackage.size()
        + " library packages");
    if (!missing.isEmpty()) {
      Path list = appSymbols.resolveSibling("not-in-table.txt");
      Files.write(list, missing, StandardCharsets.UTF_8);
      System.out.println("[aapt] " + missing.size() + " symbols named in AAR R.txt files are not"
          + " in the resource table (left out; list: " + list + ")");
    }
  }

  private static void deleteTree(Path root) throws IOException {
    if (!Files.exists(root)) return;
    try (Stream<Path> s = Files.walk(root)) {
      for (Path p : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) {
        Files.delete(p);
      }
    }
  }

  private static Path optionalPath(Map<String, String> a, String key) {
    return a.containsKey(key) ? path(a, key) : null;
  }

  private static Path path(Map<String, String> a, String key) {
    String v = a.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return Paths.get(v).toAbsolutePath().normalize();
  }

  /**
   * Unzips each AAR named in {@code listFile} (written by dependency:build-classpath, one
   * path-separated line) into its own folder, and its jars into {@code classes}.
   */
  private static List<Path> unpackAll(Path listFile, Path unpackDir, Path classes)
      throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(listFile)) return out;
    String line = new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).trim();
    if (line.isEmpty()) return out;
    TreeSet<String> names = new TreeSet<>();
    for (String entry : line.split(File.pathSeparator)) {
      Path aar = Paths.get(entry);
      // .../<group>/<artifact>/<version>/<artifact>-<version>.aar -> "<group-tail>.<artifact>-<version>"
      String name = aar.getParent().getParent().getParent().getFileName() + "."
          + aar.getFileName().toString().replaceFirst("\\.aar$", "");
      while (!names.add(name)) name = name + "_";
      Path dir = unpackDir.resolve(name);
      Path marker = dir.resolve(".unpacked");
      boolean fresh = Files.exists(marker)
          && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0;
      if (!fresh) {
        String artifactId = aar.getParent().getParent().getFileName().toString();
        if (jetify.contains(artifactId)) {
          Path converted = unpackDir.resolve("_jetified").resolve(aar.getFileName());
          jetify(aar, converted);
          unzip(converted, dir);
        } else {
          unzip(aar, dir);
        }
        fixForAapt1(dir.resolve("res"));
        Files.write(marker, new byte[0]);
      }
      // classes.jar + libs/*.jar -> output dir (entry times kept, so the compiler's
      // incremental check doesn't see "new" files on every build).
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        if (classes != null) expandJar(jar, classes);
      }
      out.add(dir);
    }
    return out;
  }

  /**
   * Rewrites an AAR built against the old support library ({@code android.support.*}) to androidx
   * with Jetifier's default mapping, as the Android Gradle plugin does with
   * {@code android.enableJetifier}: its classes then load next to the androidx ones.
   */
  private static void jetify(Path aar, Path out) throws IOException {
    Files.createDirectories(out.getParent());
    Files.deleteIfExists(out);
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())),
        true, false);
    System.out.println("[jetifier] " + aar.getFileName() + " -> androidx");
  }

  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * AARs are built with aapt2; two of its forms that aapt (v1) rejects are rewritten in the
   * unpacked copies: {@code <id name="x"/>} (aapt1: "Found tag id where item is expected") becomes
   * {@code <item type="id" name="x"/>}, and a {@code format} on a reused framework attribute,
   * {@code <attr format="float" name="android:alpha"/>} (aapt1: "Attribute android:alpha has
   * already been defined"), is dropped. Outside values/, a reference {@code "@id/x"} to an id that
   * a later file (or a later line) declares is made {@code "@+id/x"}: aapt2 links ids globally,
   * aapt1 fails with "No resource found that matches the given name".
   */
  private static void fixForAapt1(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String in = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
      String dir = f.getParent().getFileName().toString();
      if (dir.startsWith("raw")) continue; // raw files are packaged byte for byte
      if (!dir.startsWith("values")) {
        String out = in.replace("\"@id/", "\"@+id/");
        if (!out.equals(in)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
        continue;
      }
      String out = ID_TAG.matcher(in).replaceAll("<item type=\"id\" name=\"$1\"/>");
      Matcher m = ATTR_TAG.matcher(out);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String tag = m.group();
        if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
        m.appendReplacement(sb, Matcher.quoteReplacement(tag));
      }
      m.appendTail(sb);
      out = sb.toString();
      if (!out.equals(in)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static void unzip(Path zip, Path dest) throws IOException {
    Files.createDirectories(dest);
    try (ZipFile zf = new ZipFile(zip.toFile())) {
      Enumeration<? extends ZipEntry> en = zf.entries();
      while (en.hasMoreElements()) {
        ZipEntry e = en.nextElement();
        Path target = safeResolve(dest, e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(target);
          continue;
        }
        Files.createDirectories(target.getParent());
        try (InputStream in = zf.getInputStream(e)) {
          Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  private static void expandJar(Path jar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
            || n.equals("META-INF/MANIFEST.MF")) {
          continue;
        }
        Path target = safeResolve(dest, n);
        FileTime time = e.getLastModifiedTime();
        if (Files.exists(target) && time != null
            && Files.getLastModifiedTime(target).equals(time)
            && Files.size(target) == e.getSize()) {
          continue;
        }
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        if (time != null) Files.setLastModifiedTime(target, time);
      }
    }
  }

  private static Path safeResolve(Path dest, String entry) throws IOException {
    Path p = dest.resolve(entry).normalize();
    if (!p.startsWith(dest)) throw new IOException("zip entry outside target: " + entry);
    return p;
  }

  private static String manifestPackage(Path manifest) throws IOException {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
          .getDocumentElement().getAttribute("package");
    } catch (Exception e) {
      throw new IOException("cannot read package of " + manifest, e);
    }
  }

  private static long newest(List<Path> roots) throws IOException {
    long max = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
        }
      }
    }
    return max;
  }
}
