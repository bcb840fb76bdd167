/*
 * Checks decoding of several QR codes in one image. MultiScanReader must find a second code beside
 * the first, and it throws NotFoundException on a blank image. QuadrantDecoder must report result
 * points in whole-image coordinates even when it decodes a cropped quadrant.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import qr.multi.MultiQrReaderTest;

public class MultiScanReaderTest {

    @Test
    public void decodesTheCodeBesideTheFirstOneFound() throws Exception {
        // A 600×300 image with two codes, drawn at x 50 and x 350, so the two codes do not
        // overlap.
        Result[] results = new MultiScanReader(new QRCodeReader()).decodeAll(MultiQrReaderTest.draw(600, 300, "left-lock", 50, 50, "right-lock", 350, 50));

        // A sorted set makes the check independent of the order in which the codes were found.
        Set<String> texts = new TreeSet<>();
        for (Result result : results) {
            texts.add(result.getText());
        }
        assertEquals(new TreeSet<>(Arrays.asList("left-lock", "right-lock")), texts);
    }

    @Test(expected = NotFoundException.class)
    public void anImageWithoutCodesIsNotFound() throws Exception {
        // An all-white 300×300 image, so no code can be found and decodeAll throws.
        int[] white = new int[300 * 300];
        Arrays.fill(white, 0xFFFFFFFF);
        new MultiScanReader(new QRCodeReader()).decodeAll(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, white))));
    }

    @Test
    public void quadrantDecoderReportsPointsInWholeImageCoordinates() throws Exception {
        // The code lies wholly in the bottom-right quadrant, which is searched after the other three.
        Result result = new QuadrantDecoder(new QRCodeReader()).decode(MultiQrReaderTest.draw(600, 600, "corner-lock", 350, 350));

        assertEquals("corner-lock", result.getText());
        for (ResultPoint point : result.getResultPoints()) {
            // Each point must lie past 300 on both axes, so points from the bottom-right crop are
            // shifted back by the crop's offset.
            assertTrue(point.getX() > 300 && point.getY() > 300);
        }
    }
}
