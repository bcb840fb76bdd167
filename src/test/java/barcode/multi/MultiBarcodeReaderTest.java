/*
 * Draws two QR codes side by side with MultiQrReaderTest.draw, finds them with MultiBarcodeReader,
 * and decodes each found bit matrix with ZXing's QR Decoder. The texts are compared as sets,
 * because the order of detection results is not fixed.
 */
package barcode.multi;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.decoder.Decoder;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import qr.multi.MultiQrReaderTest;

public class MultiBarcodeReaderTest {

    @Test
    public void detectsEachCodeOfTheImage() throws Exception {
        DetectorResult[] found = new MultiBarcodeReader(
                MultiQrReaderTest.draw(600, 300, "front-door", 50, 50, "back-door", 350, 50).getBlackMatrix())
                .decodeMultiple(null);

        // A TreeSet ignores order and merges duplicates. One code found twice plus the other still
        // passes, but finding only one of them fails.
        Set<String> texts = new TreeSet<>();
        for (DetectorResult result : found) {
            texts.add(new Decoder().decode(result.getBits()).getText());
        }
        assertEquals(new TreeSet<>(Arrays.asList("front-door", "back-door")), texts);
    }
}
