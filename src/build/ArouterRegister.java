/*
 * Patches the compiled ARouter LogisticsCenter class so that its loadRouterMap method registers
 * the generated route tables directly. main first lists the Root, Interceptors and Providers
 * classes in the routes folder of the given classes directory. It then drops any table whose name
 * already appears in LogisticsCenter's bytes. If any remain, ASM rewrites the class so that
 * loadRouterMap calls register with each table's class name before every return. The patched bytes
 * overwrite the original file, so a second run finds every name present and leaves the class
 * alone.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step: what ARouter's Gradle register plugin does. ARouter looks for its generated route tables by
 * scanning the installed APK, which Robolectric has none of; the plugin instead makes
 * LogisticsCenter.loadRouterMap() call register(name) for each generated Root, Interceptors and Providers
 * class. Run as `java -cp asm.jar ArouterRegister.java <classes dir>` after compile.
 */
public class ArouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, CENTER + ".class");
        List<String> tables = new ArrayList<>();
        File[] routes = new File(classes, "com/alibaba/android/arouter/routes").listFiles();
        // A missing routes folder makes listFiles return null. It is treated as empty, so the
        // table list stays empty and main returns before touching the class.
        for (File f : routes == null ? new File[0] : routes) {
            String n = f.getName();
            // Only top-level generated tables match. ARouter$$Root$$app.class qualifies, while a
            // name with another $ after the group part, such as ARouter$$Root$$app$1.class, does
            // not.
            if (n.matches("ARouter\\$\\$(Root|Interceptors|Providers)\\$\\$[^$]+\\.class")) {
                // Cutting the last six characters removes .class, leaving the dotted class name
                // that is pushed as the register argument.
                tables.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6));
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center.toPath()));
        // ISO-8859-1 maps each byte to one char, so a table name already stored as a string
        // constant in the class is found with a plain substring test.
        String constants = new String(Files.readAllBytes(center.toPath()), "ISO-8859-1");
        tables.removeIf(constants::contains);
        if (tables.isEmpty()) {
            return;
        }
        // Passing the reader lets unchanged methods be copied as they are. Flag 0 means ASM
        // recomputes neither frames nor maxima, which is why visitMaxs is adjusted by hand below.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Inserting before each RETURN means every exit path of the void method
                        // registers all tables, in the order listFiles returned them.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each inserted pair pushes one string and the call pops it, so a stack
                        // depth of 1 is enough. The locals are unchanged.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        Files.write(center.toPath(), writer.toByteArray());
        System.out.println("ARouter: registered " + tables);
    }
}
