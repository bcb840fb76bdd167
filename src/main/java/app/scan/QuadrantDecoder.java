package app.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * <p>A class which wraps another {@link Reader} and attempts to decode the image
 * by subdividing it into quadrants.</p>
 */
public final class QuadrantDecoder implements Reader {

  /**
   * Wrapped reader that receives each cropped region in turn; reset() is forwarded to it.
   */
  public final Reader delegate;

  public QuadrantDecoder(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * <p>Shift the result points to compensate for the crop offset.</p>
   *
   * @param points the result points to shift
   * @param xOff the x-offset to add to each point
   * @param yOff the y-offset to add to each point
   */
  public static void shiftPoints(ResultPoint[] points, int xOff, int yOff) {
    // Replaces array entries in place with shifted copies. A null array or null entries are left
    // as they are.
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        ResultPoint point = points[i];
        if (point != null) {
          points[i] = new ResultPoint(point.getX() + xOff, point.getY() + yOff);
        }
      }
    }
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    // Try the first image quadrant
    int width = image.getWidth();
    int height = image.getHeight();
    // Integer halving drops an odd last pixel. For width 101, halfWidth is 50, so the right
    // quadrants cover x 50..99 and column 100 is never searched.
    int halfWidth = width / 2;
    int halfHeight = height / 2;
    // Only NotFoundException moves on to the next region. A ChecksumException or FormatException
    // ends the whole decode at once.
    try {
      // The top-left crop starts at the origin, so its points already match full-image
      // coordinates.
      Result aResult = delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
      // Return first match
      return aResult;
    } catch (NotFoundException re) {
      // Ignore NotFoundException, try the next quadrant
    }

    // Try the second image quadrant
    try {
      Result aResult = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
      // Moves points from crop-local to full-image coordinates.
      shiftPoints(aResult.getResultPoints(), halfWidth, 0);
      return aResult;
    } catch (NotFoundException re) {
      // Ignore NotFoundException, try the next quadrant
    }

    // Try the third image quadrant
    try {
      Result aResult = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(aResult.getResultPoints(), 0, halfHeight);
      return aResult;
    } catch (NotFoundException re) {
      // Ignore NotFoundException, try the next quadrant
    }

    // Try the fourth image quadrant
    try {
      Result aResult = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
      shiftPoints(aResult.getResultPoints(), halfWidth, halfHeight);
      return aResult;
    } catch (NotFoundException re) {
      // Ignore NotFoundException, try the center block
    }

    // Try a center block (1/2 height, 1/2 width, offset by 1/4 height and 1/4 width)
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap centerImage = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    // This last attempt is not caught, so its NotFoundException reaches the caller.
    Result aResult = delegate.decode(centerImage, hints);
    shiftPoints(aResult.getResultPoints(), quarterWidth, quarterHeight);
    return aResult;
  }

  @Override
  public void reset() {
    delegate.reset();
  }

}
