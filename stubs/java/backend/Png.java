// Stand-in for the app's backend server: a tiny PNG encoder for captcha images and placeholder pictures.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Png {
    // 3x5 digit glyphs, one row per 3 bits
    private static final int[] DIGITS = {075557, 022222, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717};

    /** Encodes w x h RGB pixels (0xRRGGBB) as a PNG file. */
    public static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) { int c = rgb[y * w + x]; z.write(c >> 16); z.write(c >> 8); z.write(c); }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w, (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(n >>> 24); out.write(n >>> 16); out.write(n >>> 8); out.write(n);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        out.writeBytes(t); out.writeBytes(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24)); out.write((int) (c >>> 16)); out.write((int) (c >>> 8)); out.write((int) c);
    }

    /** A captcha picture of the digits: noisy background, each digit drawn large with its own colour and offset. */
    public static byte[] captcha(String digits) {
        int w = 120, h = 44, scale = 6;
        Random r = new Random();
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = 0xE0E0E0 + (r.nextInt(32) << 16 | r.nextInt(32) << 8 | r.nextInt(32)) - 0x101010;
        for (int d = 0; d < digits.length(); d++) {
            int glyph = DIGITS[digits.charAt(d) - '0'], color = (r.nextInt(120) << 16) | (r.nextInt(120) << 8) | r.nextInt(120);
            int ox = 10 + d * 26 + r.nextInt(5), oy = 4 + r.nextInt(8);
            for (int gy = 0; gy < 5; gy++) for (int gx = 0; gx < 3; gx++) if ((glyph >> ((4 - gy) * 3 + (2 - gx)) & 1) == 1)
                for (int y = 0; y < scale; y++) for (int x = 0; x < scale; x++) {
                    int X = ox + gx * scale + x, Y = oy + gy * scale + y;
                    if (X < w && Y < h) px[Y * w + X] = color;
                }
        }
        for (int l = 0; l < 3; l++) {   // strike lines
            int y0 = r.nextInt(h), y1 = r.nextInt(h), color = r.nextInt(0xFFFFFF);
            for (int x = 0; x < w; x++) px[(y0 + (y1 - y0) * x / w) * w + x] = color;
        }
        return encode(w, h, px);
    }

    /** A plain picture in one colour picked from the name, for seed images. */
    public static byte[] placeholder(String name) {
        int c = (name.hashCode() & 0x7F7F7F) + 0x404040;
        int[] px = new int[64 * 64];
        java.util.Arrays.fill(px, c);
        return encode(64, 64, px);
    }
}
