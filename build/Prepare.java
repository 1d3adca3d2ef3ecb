import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step run by maven-antrun-plugin before kapt: jetifies the aar libraries (some still use the
 * old support library), unpacks their classes into target/classes, makes R and the resource table
 * with Debian's aapt, relocates the Kotlin Android Extensions plugin to the unshaded compiler, copies
 * the sources for kapt and writes Robolectric's test_config.properties.
 */
public class Prepare {
    /**
     * Resolved once against the working directory, so every path below, including those written
     * into test_config.properties, is absolute.
     */
    static final Path TARGET = Paths.get("target").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        // Classes of an earlier build would keep Dagger from generating them anew
        for (String stale : List.of("classes", "kotlin-classes")) {
            if (!Files.exists(TARGET.resolve(stale))) continue;
            try (Stream<Path> files = Files.walk(TARGET.resolve(stale))) {
                // Reverse order puts files before the directories holding them, since Files.delete
                // fails on a directory that is not empty.
                for (Path file : files.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(file);
            }
        }
        Path aarFiles = TARGET.resolve("aar-files"), jetified = TARGET.resolve("aar-jetified");
        Files.createDirectories(jetified);
        Set<FileMapping> mappings = new HashSet<>();
        // listFiles returns null when aar-files does not exist, and the loop then fails with a
        // NullPointerException.
        for (File aar : aarFiles.toFile().listFiles()) {
            mappings.add(new FileMapping(aar, jetified.resolve(aar.getName()).toFile()));
        }
        // Each jetified aar keeps its file name under aar-jetified, which is where the loop below
        // reads from.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                .transform(mappings, true);

        // aapt scans several -S directories left to right and takes the first match, so
        // src/main/res wins over same-named resources of the libraries added after it.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", TARGET.resolve("generated-sources/aapt").toString(), "-F", TARGET.resolve("resources.ap_").toString(),
                "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        for (File aar : jetified.toFile().listFiles()) {
            // For example, foo-1.0.aar unpacks to target/aar/foo-1.0.
            Path dir = TARGET.resolve("aar").resolve(aar.getName().replace(".aar", ""));
            unzip(aar.toPath(), dir);
            unzip(dir.resolve("classes.jar"), TARGET.resolve("classes"));
            // listFiles returns null when the aar has no libs directory.
            File[] libs = dir.resolve("libs").toFile().listFiles();
            for (File lib : libs == null ? new File[0] : libs) unzip(lib.toPath(), TARGET.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                patchResources(res);
                command.addAll(List.of("-S", res.toString()));
                // Only aars with resources add their manifest package, so only they get an R class
                // through --extra-packages.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        // aapt writes R.java under -J, and that directory must exist first.
        Files.createDirectories(TARGET.resolve("generated-sources/aapt"));
        // The packages are joined by ':', for example "a.b:c.d". With no packages, an empty string
        // is passed.
        command.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO puts aapt's errors into the build log, and a non-zero exit stops the build.
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");

        relocateAndroidExtensions();

        Path kaptSources = TARGET.resolve("kapt-src"), sources = Paths.get("src/main/java");
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (file.getFileName().toString().matches("NetworkModule_Provide.*Factory\\.java")) continue;
                // relativize keeps the package directories, so a/B.kt is copied to
                // kapt-src/a/B.kt.
                Path copy = kaptSources.resolve(sources.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }

        Path testConfig = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(testConfig.getParent());
        // android_custom_package names the package of the R class that Robolectric uses.
        Files.writeString(testConfig, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + TARGET.resolve("resources.ap_") + "\nandroid_custom_package=de.melvidor.guestoo\n");
    }

    /** aapt v1 reads neither aapt2's id shorthand, formats on android: attributes nor forward @id references. */
    static void patchResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(file), patched;
                // The parent directory decides the kind of file: values*, such as values-de, holds
                // definitions, and any other directory holds references.
                if (file.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    patched = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                } else {
                    // "@id/x" becomes "@+id/x", which also defines the id when no earlier file has
                    // defined it.
                    patched = xml.replace("\"@id/", "\"@+id/");
                }
                // Unchanged files are not rewritten.
                if (!patched.equals(xml)) Files.writeString(file, patched);
            }
        }
    }

    /** The published plugin is built for the embeddable compiler; kotlin-maven-plugin runs the plain one. */
    static void relocateAndroidExtensions() throws IOException {
        String shaded = "org/jetbrains/kotlin/com/intellij/";
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement.
                return name.startsWith(shaded) ? "com/intellij/" + name.substring(shaded.length()) : name;
            }

            @Override
            public Object mapValue(Object value) {
                // String constants can hold class names in dotted or slashed form, for example
                // names looked up by reflection.
                return value instanceof String ? ((String) value).replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.")
                        .replace(shaded, "com/intellij/") : super.mapValue(value);
            }
        };
        File kae = TARGET.resolve("kae").toFile();
        // The digit after the prefix keeps the output kotlin-android-extensions.jar from matching
        // on a rerun. If no jar matches, jars[0] throws.
        File[] jars = kae.listFiles((dir, name) -> name.matches("kotlin-android-extensions-[0-9].*\\.jar"));
        try (ZipFile in = new ZipFile(jars[0]);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(kae, "kotlin-android-extensions.jar")))) {
            for (ZipEntry entry : in.stream().collect(Collectors.toList())) {
                if (entry.isDirectory()) continue;
                byte[] data = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flag 0 computes neither frames nor max sizes. Renaming types leaves them
                    // unchanged, so the ones read from the class are written back.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                } else if (entry.getName().startsWith("META-INF/services/")) {
                    data = new String(data, StandardCharsets.UTF_8).replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.")
                            .getBytes(StandardCharsets.UTF_8);
                }
                String name = entry.getName();
                // The entry path is renamed as well, so it matches the remapped class name.
                out.putNextEntry(new ZipEntry(name.startsWith(shaded) ? "com/intellij/" + name.substring(shaded.length()) : name));
                out.write(data);
            }
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : file.stream().collect(Collectors.toList())) {
                // An entry whose normalized path leaves into, such as ../x, is skipped below.
                Path target = into.resolve(entry.getName()).normalize();
                // The aars' Kotlin module files are of newer Kotlin versions, and no top-level function of theirs is called
                if (entry.isDirectory() || !target.startsWith(into) || entry.getName().endsWith(".kotlin_module")) continue;
                Files.createDirectories(target.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    // A later jar overwrites same-named classes that an earlier jar put into
                    // target/classes.
                    Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
