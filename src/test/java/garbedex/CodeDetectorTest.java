/*
 * Checks that CodeDetector locates a Data Matrix code inside a larger image and samples its grid
 * correctly. ZXing encodes the text as a 120 by 120 symbol, which is copied onto a blank 200 by
 * 200 matrix with a 40-pixel offset. The detector's sampled bits are then decoded with ZXing's
 * Decoder, and the result must be the original text.
 */
package garbedex;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.decoder.Decoder;

import org.junit.Test;

public class CodeDetectorTest {

    @Test
    public void samplesTheGridOfADataMatrixCode() throws Exception {
        BitMatrix code = new DataMatrixWriter().encode("EVSATO-42", BarcodeFormat.DATA_MATRIX, 120, 120);
        BitMatrix image = new BitMatrix(200, 200);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Shifted by 40 on both axes: pixel (0,0) lands at (40,40) and pixel (119,119)
                    // at (159,159), leaving a 40-pixel blank margin on every side.
                    image.set(x + 40, y + 40);
                }
            }
        }

        assertEquals("EVSATO-42", new Decoder().decode(new CodeDetector(image).detect().getBits()).getText());
    }
}
