/*
 * Checks that MultiQrReader finds two QR codes drawn side by side in one image. draw renders each
 * code with zxing's QRCodeWriter at 200 by 200 and copies its dark modules as black pixels into a
 * white ARGB buffer at the given offset. It then wraps the buffer in a HybridBinarizer bitmap. The
 * test compares the decoded texts as sets, so the order of the results does not matter.
 */
package qr.multi;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class MultiQrReaderTest {

    /** Draws QR codes of 200 px into a white image; codes are given as (text, left, top) triples. */
    public static BinaryBitmap draw(int width, int height, Object... codes) throws Exception {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        // codes is read in threes, so its length must be a multiple of three. Each code must also
        // fit: x0 + 200 <= width and y0 + 200 <= height. Here 350 + 200 = 550 <= 600 and 50 + 200
        // = 250 <= 300. Otherwise writes wrap into the next row or run past the array.
        for (int n = 0; n < codes.length; n += 3) {
            BitMatrix code = new QRCodeWriter().encode((String) codes[n], BarcodeFormat.QR_CODE, 200, 200);
            int x0 = (Integer) codes[n + 1];
            int y0 = (Integer) codes[n + 2];
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (code.get(x, y)) {
                        // Row-major index: pixel (x0 + x, y0 + y) sits at (y0 + y) * width + x0 +
                        // x.
                        pixels[(y0 + y) * width + x0 + x] = 0xFF000000;
                    }
                }
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    @Test
    public void findsBothCodesDrawnIntoOneImage() throws Exception {
        Result[] results = new MultiQrReader().decodeMultiple(draw(600, 300, "SN-1234567890", 50, 50, "second-code", 350, 50));

        Set<String> texts = new TreeSet<>();
        for (Result result : results) {
            texts.add(result.getText());
        }
        assertEquals(new TreeSet<>(java.util.Arrays.asList("SN-1234567890", "second-code")), texts);
    }
}
