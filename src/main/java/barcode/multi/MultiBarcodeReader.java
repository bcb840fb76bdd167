/*
 * Finds every QR code in one bit matrix: MultiFinderDetector returns finder-pattern triplets, and
 * each one goes through the inherited processFinderPatternInfo to build a DetectorResult.
 */
package barcode.multi;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * MultiBarcodeReader 是 nh.Detector
 * 的子类，扩展了原有功能，可识别同一个 image 中的多个二维码
 * 
 *
 */
public final class MultiBarcodeReader extends Detector {

  /**
   * Shared zero-length array that is returned when no triplet decodes, and that is passed to
   * toArray as its type argument.
   */
  public static final DetectorResult[] NO_RESULTS = new DetectorResult[0];

  public MultiBarcodeReader(BitMatrix image) {
    super(image);
  }

  public DetectorResult[] decodeMultiple(Map<DecodeHintType,?> hints)
      throws NotFoundException {
    BitMatrix image = getImage();
    // With null hints, no result-point callback is passed to the finder.
    ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
    FinderPatternInfo[] info =
        new MultiFinderDetector(image, resultPointCallback).detectMultiple(hints);
    // No triplets at all is reported by exception. This differs from the NO_RESULTS return when
    // triplets exist but every one fails.
    if (info.length == 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    
    List<DetectorResult> results = new ArrayList<DetectorResult>();
    for (FinderPatternInfo fInfo : info) {
      // A ReaderException from one triplet is dropped so the rest are still tried. If every triplet fails,
      // NO_RESULTS is returned rather than thrown.
      try {
        results.add(processFinderPatternInfo(fInfo));
      } catch (ReaderException ignored) {
      }
    }
    if (results.isEmpty()) {
      return NO_RESULTS;
    } else {
      return results.toArray(NO_RESULTS);
    }
  }

}
