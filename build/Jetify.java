/*
 * Rewrites compiled classes in place so that their references to old support-library classes name
 * AndroidX classes instead. main walks each directory argument recursively and passes every .class
 * file's bytes to rewrite, writing back only those for which rewrite returns non-null. rewrite
 * copies the constant pool entry by entry, sends each UTF-8 constant through map, then copies the
 * rest unchanged; the entry count stays the same, so every pool index elsewhere stays valid.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * The served SmartRefreshLayout 2.1.0 AARs were built against the old support library; this points their class
 * files at the AndroidX classes of the same name (as Android's jetifier does), by rewriting the names in each
 * class's constant pool. Run by build/prepare.sh: java build/Jetify.java DIR...
 */
public class Jetify {
    /**
     * Applied in this order as plain substring replaces, so specific entries must come before
     * broader ones: android/support/v4/view/ViewPager becomes androidx/viewpager/widget/ViewPager
     * before the android/support/v4/view/ entry could turn it into androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (var files = Files.walk(Paths.get(dir))) {
                // The cast makes the stream iterable, so the loop body may throw IOException,
                // which a forEach lambda could not.
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p);
                    byte[] out = rewrite(in);
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    static String map(String s) {
        // Matching is by substring, so descriptors change too:
        // Landroid/support/v4/view/ViewCompat; becomes Landroidx/core/view/ViewCompat;.
        if (!s.contains("android/support/")) return s;
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    /** Copies the class file with its UTF-8 constants mapped; null when nothing changes. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Slot 0 is unused, so entries occupy indices 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as
                    // class-file UTF-8 constants.
                    String s = in.readUTF(), m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and double constants take two slots, hence the extra step.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                default -> throw new IOException("constant tag " + tag);
            }
        }
        if (!changed) return null;
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
