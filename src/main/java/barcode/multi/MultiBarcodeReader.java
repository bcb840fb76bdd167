package barcode.multi;

import hg.DecodeHintType;
import hg.ResultPointCallback;
import hg.m_2;
import hg.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nh.c_2;
import nh.f_2;

import pg.b_2;
import pg.g_2;

/**
 * MultiBarcodeReader 是 nh.c_2
 * 的子类，扩展了原有功能，可识别同一个 image 中的多个二维码
 * 
 *
 */
public final class MultiBarcodeReader extends c_2 {

  public static final g_2[] NO_RESULTS = new g_2[0];

  public MultiBarcodeReader(b_2 image) {
    super(image);
  }

  public g_2[] decodeMultiple(Map<DecodeHintType,?> hints)
      throws m_2 {
    b_2 image = h();
    // A null hints map is allowed and leaves the callback null.
    ResultPointCallback resultPointCallback =
        hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
    f_2[] info =
        new MultiFinderDetector(image, resultPointCallback).detectMultiple(hints);
    if (info.length == 0) {
      throw m_2.a();
    }
    
    List<g_2> results = new ArrayList<g_2>();
    for (f_2 fInfo : info) {
      // A q_2 from one triplet is dropped so the rest are still tried. If every triplet fails,
      // NO_RESULTS is returned rather than thrown.
      try {
        results.add(j(fInfo));
      } catch (q_2 ignored) {
      }
    }
    if (results.isEmpty()) {
      return NO_RESULTS;
    } else {
      return results.toArray(NO_RESULTS);
    }
  }

}
