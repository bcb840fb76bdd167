package app.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Implementation of this interface attempt to read all instances of Code in the image
 * passed to reader.
 */
public interface MultipleReader {

  /**
   *
   * Locate and decode all the Code in an image.
   * @return an {@link Result} array containing each Code found
   */
  Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;
  /**
   * Overload without hints; MultiScanReader passes null hints.
   */
  Result[] decodeAll(BinaryBitmap image) throws NotFoundException;

}
