/*
 * Rewrites compiled classes so that references to support-library types point at their AndroidX
 * counterparts. androidx translates one internal name through TYPES. jetify passes a whole class
 * through an ASM ClassRemapper that applies this translation to type names and to string
 * constants. main applies jetify in one of two ways: in place to every .class file under the given
 * directories, or entry by entry from one jar into a new jar. Which way is chosen depends only on
 * whether the last argument ends in .jar.
 */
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
import org.objectweb.asm.commons.Remapper;

/**
 * Build step: what Android's jetifier does on an AndroidX build to the libraries built against the old support
 * library (ARouter, SmartRefreshLayout): their classes (in place under classes folders) and ARouter's annotation
 * processor (jar to jar, where the support Fragment is also a string constant) refer to AndroidX instead.
 * Run as `java -cp asm.jar:asm-commons.jar Jetify.java <classes dir>...` or `... Jetify.java <in.jar> <out.jar>`.
 */
public class Jetify {
    /**
     * Keys are exact internal class names, except the one ending in a slash, which maps a whole
     * package. Lookups try the outer class name first, then its package.
     */
    static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /** The AndroidX name of a support-library class (inner classes follow their outer class), else null. */
    static String androidx(String name) {
        // Example: android/support/v7/widget/RecyclerView$ViewHolder splits into the outer name
        // android/support/v7/widget/RecyclerView and the inner part $ViewHolder, giving
        // androidx/recyclerview/widget/RecyclerView$ViewHolder.
        String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
        String inner = name.substring(outer.length());
        if (TYPES.containsKey(outer)) {
            return TYPES.get(outer) + inner;
        }
        // Package fallback: android/support/annotation/NonNull has the package
        // android/support/annotation/, which maps to androidx/annotation/NonNull. A name with no
        // slash gives an empty package and so null.
        int slash = outer.lastIndexOf('/');
        String pkg = outer.substring(0, slash + 1);
        return TYPES.containsKey(pkg) ? TYPES.get(pkg) + name.substring(slash + 1) : null;
    }

    static byte[] jetify(byte[] bytes) {
        // With flag 0, stack sizes and frames are copied from the reader with their type names
        // remapped, not recomputed. Renaming types does not change them.
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassRemapper(writer, new Remapper() {
            @Override
            public String map(String internalName) {
                String mapped = androidx(internalName);
                return mapped != null ? mapped : internalName;
            }

            @Override
            public Object mapValue(Object value) {
                // String constants are treated as class names. android.support.v4.app.Fragment
                // becomes androidx.fragment.app.Fragment, and a slashed form is also matched and
                // comes back with dots. Any other string passes through unchanged.
                if (value instanceof String && androidx(((String) value).replace('.', '/')) != null) {
                    return androidx(((String) value).replace('.', '/')).replace('/', '.');
                }
                return super.mapValue(value);
            }
        }), 0);
        return writer.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        // If the last argument does not end in .jar, every argument is a classes directory.
        // Otherwise args[0] is the input jar and args[1] the output jar.
        if (!args[args.length - 1].endsWith(".jar")) {
            List<Path> classes = new java.util.ArrayList<>();
            for (String dir : args) {
                // All paths are collected before any file is rewritten, and each walk stream is
                // closed as soon as its directory has been listed.
                try (Stream<Path> walk = Files.walk(new File(dir).toPath())) {
                    classes.addAll(walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()));
                }
            }
            for (Path p : classes) {
                byte[] bytes = Files.readAllBytes(p);
                // A byte search skips classes that contain no slashed support-library name, so
                // those files keep their original bytes and timestamps.
                if (new String(bytes, "ISO-8859-1").contains("android/support/")) {
                    Files.write(p, jetify(bytes));
                }
            }
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Every entry is copied in order, and only .class entries are remapped. Each output
            // entry is created from the name alone, so other metadata of the input entry is not
            // carried over.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                // transferTo stops at the end of the current zip entry, so buf holds exactly this
                // entry's bytes.
                in.transferTo(buf);
                byte[] bytes = buf.toByteArray();
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? jetify(bytes) : bytes);
            }
        }
    }
}
