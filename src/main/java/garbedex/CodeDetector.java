/*
 * Locates a rectangular two-dimensional code in a BitMatrix and samples it into a grid of modules.
 * detect takes four points from WhiteRectangleDetector and puts the side with the fewest colour
 * changes between positions 1 and 2. It then picks which end of that side comes first, replaces
 * the last point with a refined estimate and nudges all corners inward. Finally it samples a grid
 * whose size comes from transition counts along the edges. Every step measures the image through
 * countTransitions, and image and finder are fixed at construction and shared by all steps.
 */
package garbedex;

import com.google.zxing.FormatException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class CodeDetector {
	public final BitMatrix image;
	public final WhiteRectangleDetector finder;

	/**
	 * The finder is built here, so a ReaderException from WhiteRectangleDetector surfaces at construction
	 * rather than in detect.
	 */
	public CodeDetector(BitMatrix image) throws ReaderException {
		this.image = image;
		this.finder = new WhiteRectangleDetector(image);
	}

	// Moves the point one pixel further away from the given centre
	public static ResultPoint offsetPoint(ResultPoint point, float f, float f2) {
		float x = point.getX();
		float y = point.getY();
		x = x < f ? x - 1.0f : x + 1.0f;
		y = y < f2 ? y - 1.0f : y + 1.0f;
		return new ResultPoint(x, y);
	}

	// Moves from point towards point2 by 1 / (i + 1) of the distance between them
	public static ResultPoint interpolatePoint(ResultPoint point, ResultPoint point2, int i) {
		// Example: from (0, 0) toward (10, 20) with i = 4 the step is one fifth, giving (2, 4);
		// callers pass four times a transition count, making the step small next to the side.
		float x = point2.getX() - point.getX();
		return new ResultPoint(
				point.getX() + (x / ((float) (i + 1))),
				point.getY() + ((point2.getY() - point.getY()) / ((float) (i + 1))));
	}

	public static BitMatrix sampleGrid(BitMatrix bitMatrix, ResultPoint resultPoint, ResultPoint resultPoint2,
			ResultPoint resultPoint3, ResultPoint resultPoint4, int i, int i2) throws ReaderException {
		// Maps the ideal grid, whose cells are addressed at their centres from 0.5 to size - 0.5,
		// onto the quadrilateral. Grid top-left goes to the first point, top-right to the fourth,
		// bottom-right to the third and bottom-left to the second, so this argument order fixes
		// the orientation of the sampled matrix.
		return GridSampler.getInstance().sampleGrid(bitMatrix, i, i2, 0.5f, 0.5f, ((float) i) - 0.5f, 0.5f,
				((float) i) - 0.5f, ((float) i2) - 0.5f, 0.5f, ((float) i2) - 0.5f, resultPoint.getX(),
				resultPoint.getY(), resultPoint4.getX(), resultPoint4.getY(), resultPoint3.getX(),
				resultPoint3.getY(), resultPoint2.getX(), resultPoint2.getY());
	}

	/**
	 * Replaces the fourth point with an estimate built from all four. Probe points are taken just
	 * off the first and third corners toward the second. Each candidate moves the fourth point by
	 * one step parallel to a side leaving the second corner, one along second-to-third and one
	 * along second-to-first; the step is that side divided by a transition count plus one. A
	 * candidate outside the image is dropped. If both are inside, the one crossing more
	 * transitions to the probes wins, with ties going to the second-to-first candidate. Null is
	 * returned when neither fits.
	 */
	public final ResultPoint findFourthCorner(ResultPoint[] resultPointArr) {
		ResultPoint resultPoint = resultPointArr[0];
		ResultPoint resultPoint2 = resultPointArr[1];
		ResultPoint resultPoint3 = resultPointArr[2];
		ResultPoint resultPoint4 = resultPointArr[3];
		int countTransitions = countTransitions(resultPoint, resultPoint4);
		int countTransitions2 = countTransitions(resultPoint2, resultPoint4);
		ResultPoint interpolatePoint = interpolatePoint(resultPoint, resultPoint2, (countTransitions2 + 1) * 4);
		ResultPoint interpolatePoint2 = interpolatePoint(resultPoint3, resultPoint2, (countTransitions + 1) * 4);
		int countTransitions3 = countTransitions(interpolatePoint, resultPoint4);
		int countTransitions4 = countTransitions(interpolatePoint2, resultPoint4);
		int i = countTransitions3 + 1;
		ResultPoint resultPoint5 = new ResultPoint(resultPoint4.getX() + ((resultPoint3.getX() - resultPoint2.getX()) / ((float) i)),
				resultPoint4.getY() + ((resultPoint3.getY() - resultPoint2.getY()) / ((float) i)));
		i = countTransitions4 + 1;
		ResultPoint resultPoint6 = new ResultPoint(resultPoint4.getX() + ((resultPoint.getX() - resultPoint2.getX()) / ((float) i)),
				resultPoint4.getY() + ((resultPoint.getY() - resultPoint2.getY()) / ((float) i)));
		if (!isInBounds(resultPoint5)) {
			if (isInBounds(resultPoint6)) {
				return resultPoint6;
			}
			return null;
		} else if (!isInBounds(resultPoint6)) {
			return resultPoint5;
		} else {
			int countTransitions5 = countTransitions(interpolatePoint, resultPoint5) + countTransitions(interpolatePoint2, resultPoint5);
			return countTransitions5 > countTransitions(interpolatePoint, resultPoint6) + countTransitions(interpolatePoint2, resultPoint6) ?
					resultPoint5 : resultPoint6;
		}
	}

	public DetectorResult detect() throws ReaderException {
		ResultPoint[] resultPointArr = this.finder.detect();
		resultPointArr = orderCorners(resultPointArr);
		resultPointArr = rotateCorners(resultPointArr);
		resultPointArr[3] = findFourthCorner(resultPointArr);
		// A null fourth corner means neither candidate lay inside the image, which is reported as
		// a format error.
		if (resultPointArr[3] != null) {
			resultPointArr = expandCorners(resultPointArr);
			ResultPoint resultPoint = resultPointArr[0];
			ResultPoint resultPoint2 = resultPointArr[1];
			ResultPoint resultPoint3 = resultPointArr[2];
			ResultPoint resultPoint4 = resultPointArr[3];
			// Grid width and height are estimated as the transitions along the first-to-fourth and
			// third-to-fourth sides plus one, then rounded up to even.
			int countTransitions = countTransitions(resultPoint, resultPoint4) + 1;
			int countTransitions2 = countTransitions(resultPoint3, resultPoint4) + 1;
			if ((countTransitions & 1) == 1) {
				countTransitions++;
			}
			if ((countTransitions2 & 1) == 1) {
				countTransitions2++;
			}
			// Sizes within a 7:4 ratio of each other become a square of the larger size: 12 and 14
			// give 14 by 14. 10 and 20 stay rectangular because 20 × 4 = 80 is not below 10 × 7 =
			// 70.
			if (countTransitions * 4 < countTransitions2 * 7 && countTransitions2 * 4 < countTransitions * 7) {
				countTransitions = Math.max(countTransitions, countTransitions2);
				countTransitions2 = countTransitions;
			}
			BitMatrix sampleGrid = sampleGrid(this.image, resultPoint, resultPoint2, resultPoint3, resultPoint4, countTransitions, countTransitions2);
			return new DetectorResult(sampleGrid, new ResultPoint[]{resultPoint, resultPoint2, resultPoint3, resultPoint4});
		}
		throw FormatException.getFormatInstance();
	}

	/**
	 * Keeps the points in the cyclic order arr[0], arr[1], arr[3], arr[2] and rotates that cycle
	 * so the side with the fewest transitions lies between positions 1 and 2; on a tie the earlier
	 * side in the cycle is kept. For example, if arr[1]–arr[3] has the fewest, the result is
	 * arr[0], arr[1], arr[3], arr[2].
	 */
	public final ResultPoint[] orderCorners(ResultPoint[] resultPointArr) {
		ResultPoint resultPoint = resultPointArr[0];
		ResultPoint resultPoint2 = resultPointArr[1];
		ResultPoint resultPoint3 = resultPointArr[3];
		ResultPoint resultPoint4 = resultPointArr[2];
		int countTransitions = countTransitions(resultPoint, resultPoint2);
		int countTransitions2 = countTransitions(resultPoint2, resultPoint3);
		int countTransitions3 = countTransitions(resultPoint3, resultPoint4);
		int countTransitions4 = countTransitions(resultPoint4, resultPoint);
		ResultPoint[] resultPointArr2 = new ResultPoint[]{resultPoint4, resultPoint, resultPoint2, resultPoint3};
		if (countTransitions > countTransitions2) {
			resultPointArr2[0] = resultPoint;
			resultPointArr2[1] = resultPoint2;
			resultPointArr2[2] = resultPoint3;
			resultPointArr2[3] = resultPoint4;
			countTransitions = countTransitions2;
		}
		if (countTransitions > countTransitions3) {
			resultPointArr2[0] = resultPoint2;
			resultPointArr2[1] = resultPoint3;
			resultPointArr2[2] = resultPoint4;
			resultPointArr2[3] = resultPoint;
			countTransitions = countTransitions3;
		}
		if (countTransitions > countTransitions4) {
			resultPointArr2[0] = resultPoint3;
			resultPointArr2[1] = resultPoint4;
			resultPointArr2[2] = resultPoint;
			resultPointArr2[3] = resultPoint2;
		}
		return resultPointArr2;
	}

	/**
	 * Probes just inside both ends of the side between positions 1 and 2. It compares the
	 * transitions from the probe near position 1 to position 0 with those from the probe near
	 * position 2 to position 3. If the first count is smaller the order stays; otherwise the
	 * points shift left by one, so the old position 1 becomes position 0. The passed array is
	 * overwritten and returned.
	 */
	public final ResultPoint[] rotateCorners(ResultPoint[] resultPointArr) {
		ResultPoint resultPoint = resultPointArr[0];
		ResultPoint resultPoint2 = resultPointArr[1];
		ResultPoint resultPoint3 = resultPointArr[2];
		ResultPoint resultPoint4 = resultPointArr[3];
		int countTransitions = countTransitions(resultPoint, resultPoint4) + 1;
		ResultPoint interpolatePoint = interpolatePoint(resultPoint2, resultPoint3, countTransitions * 4);
		ResultPoint interpolatePoint2 = interpolatePoint(resultPoint3, resultPoint2, countTransitions * 4);
		if (countTransitions(interpolatePoint, resultPoint) < countTransitions(interpolatePoint2, resultPoint4)) {
			resultPointArr[0] = resultPoint;
			resultPointArr[1] = resultPoint2;
			resultPointArr[2] = resultPoint3;
			resultPointArr[3] = resultPoint4;
		} else {
			resultPointArr[0] = resultPoint2;
			resultPointArr[1] = resultPoint3;
			resultPointArr[2] = resultPoint4;
			resultPointArr[3] = resultPoint;
		}
		return resultPointArr;
	}

	public final boolean isInBounds(ResultPoint resultPoint) {
		return resultPoint.getX() >= 0.0f && resultPoint.getX() < ((float) this.image.getWidth()) &&
				resultPoint.getY() > 0.0f && resultPoint.getY() < ((float) this.image.getHeight());
	}

	/**
	 * Each corner is first pushed one pixel away from the centroid of all four, then pulled inward
	 * along both adjacent sides: the first point toward the second and then toward the fourth, and
	 * likewise for the others. The step sizes use even transition counts measured from probes near
	 * the first and third corners to the fourth point.
	 */
	public final ResultPoint[] expandCorners(ResultPoint[] resultPointArr) {
		ResultPoint resultPoint = resultPointArr[0];
		ResultPoint resultPoint2 = resultPointArr[1];
		ResultPoint resultPoint3 = resultPointArr[2];
		ResultPoint resultPoint4 = resultPointArr[3];
		int countTransitions = countTransitions(resultPoint, resultPoint4) + 1;
		int countTransitions2 = countTransitions(resultPoint3, resultPoint4) + 1;
		int countTransitions3 = countTransitions(interpolatePoint(resultPoint, resultPoint2, countTransitions2 * 4), resultPoint4) + 1;
		int countTransitions4 = countTransitions(interpolatePoint(resultPoint3, resultPoint2, countTransitions * 4), resultPoint4) + 1;
		if ((countTransitions3 & 1) == 1) {
			countTransitions3++;
		}
		if ((countTransitions4 & 1) == 1) {
			countTransitions4++;
		}
		float x = (((resultPoint.getX() + resultPoint2.getX()) + resultPoint3.getX()) + resultPoint4.getX()) / 4.0f;
		float y = (((resultPoint.getY() + resultPoint2.getY()) + resultPoint3.getY()) + resultPoint4.getY()) / 4.0f;
		resultPoint = offsetPoint(resultPoint, x, y);
		resultPoint2 = offsetPoint(resultPoint2, x, y);
		resultPoint3 = offsetPoint(resultPoint3, x, y);
		resultPoint4 = offsetPoint(resultPoint4, x, y);
		ResultPoint interpolatePoint = interpolatePoint(resultPoint, resultPoint2, countTransitions4 * 4);
		ResultPoint interpolatePoint2 = interpolatePoint(resultPoint2, resultPoint, countTransitions4 * 4);
		ResultPoint interpolatePoint3 = interpolatePoint(resultPoint3, resultPoint4, countTransitions4 * 4);
		ResultPoint interpolatePoint4 = interpolatePoint(resultPoint4, resultPoint3, countTransitions4 * 4);
		return new ResultPoint[]{
				interpolatePoint(interpolatePoint, resultPoint4, countTransitions3 * 4),
				interpolatePoint(interpolatePoint2, resultPoint3, countTransitions3 * 4),
				interpolatePoint(interpolatePoint3, resultPoint2, countTransitions3 * 4),
				interpolatePoint(interpolatePoint4, resultPoint, countTransitions3 * 4)};
	}

	// Walks the line between both points and counts the changes between set and unset pixels
	public final int countTransitions(ResultPoint resultPoint, ResultPoint resultPoint2) {
		// Coordinates are truncated to whole pixels. The walk steps along the longer axis,
		// swapping axes when steep and swapping them back for image.get. It starts from the first
		// pixel's colour and stops before the end column, so the end pixel is never compared, and
		// it can stop early once y reaches its target. Example: colours black, black, white, black
		// along the way give 2.
		int x = (int) resultPoint.getX();
		int y = (int) resultPoint.getY();
		int x2 = (int) resultPoint2.getX();
		int y2 = (int) resultPoint2.getY();
		boolean steep = Math.abs(y2 - y) > Math.abs(x2 - x);
		if (steep) {
			int temp = y;
			y = x;
			x = temp;
			temp = y2;
			y2 = x2;
			x2 = temp;
		}
		int dx = Math.abs(x2 - x);
		int dy = Math.abs(y2 - y);
		int error = -dx / 2;
		int yStep = y < y2 ? 1 : -1;
		int xStep = x < x2 ? 1 : -1;
		int transitions = 0;
		boolean inBlack = this.image.get(steep ? y : x, steep ? x : y);
		for (; x != x2; x += xStep) {
			boolean isBlack = this.image.get(steep ? y : x, steep ? x : y);
			if (isBlack != inBlack) {
				transitions++;
				inBlack = isBlack;
			}
			error += dy;
			if (error > 0) {
				if (y == y2) {
					return transitions;
				}
				y += yStep;
				error -= dx;
			}
		}
		return transitions;
	}
}
