import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Build step: what Android's jetifier does on an AndroidX build to ARouter, which was built against the old
 * support library: its classes (arouter-api, in place under a classes folder) and its annotation processor
 * (arouter-compiler, jar to jar, where the support Fragment is also a string constant) refer to AndroidX.
 * Run as `java -cp asm.jar:asm-commons.jar Jetify.java <classes dir>` or `... Jetify.java <in.jar> <out.jar>`.
 */
public class Jetify {
    static final Map<String, String> TYPES = Map.of(
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");

    static byte[] jetify(byte[] bytes) {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassRemapper(writer, new SimpleRemapper(TYPES) {
            @Override
            public Object mapValue(Object value) {
                if (value instanceof String && TYPES.containsKey(((String) value).replace('.', '/'))) {
                    return TYPES.get(((String) value).replace('.', '/')).replace('/', '.');
                }
                return super.mapValue(value);
            }
        }), 0);
        return writer.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 1) {
            List<Path> classes;
            try (Stream<Path> walk = Files.walk(new File(args[0]).toPath())) {
                classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] bytes = Files.readAllBytes(p);
                if (new String(bytes, "ISO-8859-1").contains("android/support/")) {
                    Files.write(p, jetify(bytes));
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                byte[] bytes = buf.toByteArray();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? jetify(bytes) : bytes);
            }
        }
    }
}
