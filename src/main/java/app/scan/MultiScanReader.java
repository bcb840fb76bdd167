/*
 * Finds several barcodes in one image. It decodes once with the wrapped reader, then recursively
 * decodes the strips left of, above, right of and below each hit. Recursion stops past a fixed
 * depth. Results are deduplicated by text, and their points are shifted back into full-image
 * coordinates. decodeAll starts the recursion at depth 0 with zero offsets and throws
 * NotFoundException if nothing was collected.
 */
package app.scan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Attempts to locate multiple barcodes by recursively decoding the regions
 * around each barcode found.
 */
public final class MultiScanReader implements MultipleReader {

	/**
	 * A side strip is searched only when it is strictly wider or taller than this many pixels.
	 */
	public static final int MIN_DIMENSION = 100;
	/**
	 * Recursion stops past depth 4, so any one call chain runs at most five decodes.
	 */
	public static final int MAX_DEPTH = 4;

	public static final Result[] EMPTY_RESULTS = new Result[0];

	public final Reader delegate;
	public MultiScanReader(Reader delegate) {
		this.delegate = delegate;
	}

	/**
	 * Returns a copy with each non-null point moved by the offsets, keeping the text, bytes,
	 * format, timestamp and metadata. A result without points is returned unchanged.
	 */
	public static Result translateResult(Result result, int xOffset, int yOffset) {
		ResultPoint[] oldPoints = result.getResultPoints();
		if (oldPoints == null) {
			return result;
		}
		ResultPoint[] newPoints = new ResultPoint[oldPoints.length];
		for (int i = 0; i < oldPoints.length; i++) {
			ResultPoint oldPoint = oldPoints[i];
			if (oldPoint != null) {
				newPoints[i] = new ResultPoint(oldPoint.getX() + xOffset, oldPoint.getY() + yOffset);
			}
		}
		Result newResult = new Result(result.getText(),
				result.getRawBytes(),
				result.getNumBits(),
				newPoints,
				result.getBarcodeFormat(),
				result.getTimestamp());
		newResult.putAllMetadata(result.getResultMetadata());
		return newResult;
	}

	public final void decodeRecursive(BinaryBitmap image,
	                             Map<DecodeHintType,?> hints,
	                             List<Result> results,
	                             int xOffset,
	                             int yOffset,
	                             int currentDepth) {
		if (currentDepth > MAX_DEPTH) {
			return;
		}

		Result result;
		try {
			// Any ReaderException, not-found included, ends this branch silently.
			result = delegate.decode(image, hints);
		} catch (ReaderException ignored) {
			return;
		}

		// A result whose text is already present is not added again, but the search still
		// continues around it.
		boolean alreadyFound = false;
		for (Result existingResult : results) {
			if (existingResult.getText().equals(result.getText())) {
				alreadyFound = true;
				break;
			}
		}
		if (!alreadyFound) {
			results.add(translateResult(result, xOffset, yOffset));
		}

		ResultPoint[] resultPoints = result.getResultPoints();
		if (resultPoints == null || resultPoints.length == 0) {
			return;
		}

		int width = image.getWidth();
		int height = image.getHeight();
		// The bounds start inverted, with min at the image size and max at 0, so the first
		// non-null point sets them.
		float minX = width;
		float minY = height;
		float maxX = 0.0f;
		float maxY = 0.0f;
		for (ResultPoint point : resultPoints) {
			if (point == null) {
				continue;
			}
			float x = point.getX();
			float y = point.getY();
			if (x < minX) minX = x;
			if (y < minY) minY = y;
			if (x > maxX) maxX = x;
			if (y > maxY) maxY = y;
		}

		// Decode left of barcode
		if (minX > MIN_DIMENSION) {
			// The left and above strips start at the origin, so the offsets pass through
			// unchanged. For example, with minX 250 the left strip is x 0 to 250.
			decodeRecursive(image.crop(0, 0, (int) minX, height),
					hints, results, xOffset, yOffset, currentDepth + 1);
		}
		// Decode above barcode
		if (minY > MIN_DIMENSION) {
			decodeRecursive(image.crop(0, 0, width, (int) minY),
					hints, results, xOffset, yOffset, currentDepth + 1);
		}
		// Decode right of barcode
		if (maxX < width - MIN_DIMENSION) {
			// The right strip starts at maxX, so maxX is added to the x offset. For example, with
			// width 640 and maxX 400 (400 < 540), the strip is 240 wide and its points are shifted
			// by 400.
			decodeRecursive(image.crop((int) maxX, 0, width - (int) maxX, height),
					hints, results, xOffset + (int) maxX, yOffset, currentDepth + 1);
		}
		// Decode below barcode
		if (maxY < height - MIN_DIMENSION) {
			decodeRecursive(image.crop(0, (int) maxY, width, height - (int) maxY),
					hints, results, xOffset, yOffset + (int) maxY, currentDepth + 1);
		}
	}

	@Override
	public Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException {
		List<Result> results = new ArrayList<>();
		this.decodeRecursive(image, hints, results, 0, 0, 0);
		if (results.isEmpty()) {
			throw NotFoundException.getNotFoundInstance();
		}
		// EMPTY_RESULTS only supplies the element type to toArray, so a new array of the right
		// size is returned.
		return results.toArray(EMPTY_RESULTS);
	}

	@Override
  public Result[] decodeAll(BinaryBitmap image) throws NotFoundException {
		return decodeAll(image, null);
	}

}
