package barcode.multi;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.common.BitMatrix;

/**
 * MultiFinderDetector 是 nh.FinderPatternFinder 的子类，扩展了原有的功能，允许在同一个
 * image 中识别多个二维码。
 *
 */
public final class MultiFinderDetector extends FinderPatternFinder {

  public static final FinderPatternInfo[] EMPTY_RESULTS = new FinderPatternInfo[0];
  public static final FinderPattern[] EMPTY_POINTS = new FinderPattern[0];
  public static final FinderPattern[][] EMPTY_POINT_GROUPS = new FinderPattern[0][];
  public static final float MAX_MODULE_COUNT_PER_EDGE = 180.0f;
  public static final float MIN_MODULE_COUNT_PER_EDGE = 9.0f;
  public static final float DIFF_MODSIZE_CUTOFF_PERCENT = 0.05f;
  public static final float DIFF_MODSIZE_CUTOFF = 0.5f;

  public MultiFinderDetector(BitMatrix image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  public FinderPatternInfo[] detectMultiple(Map<DecodeHintType,?> hints) throws NotFoundException {
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    BitMatrix image = getImage();
    int maxI = image.getHeight();
    int maxJ = image.getWidth();
    // Tracks the number of black/white/black/white/black pixels seen so far
    int[] stateCount;
    // Row step scales with height: 1000 rows gives 3000 / 388.0 = 7.73, truncated to 7, so rows 6,
    // 13, 20 and so on are scanned. Heights under 388, or TRY_HARDER, force every third row.
    int iSkip = (int) (maxI * 3 / 388.0);
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }

    stateCount = new int[5];
    for (int i = iSkip - 1; i < maxI; i += iSkip) {
      // Get a row of black/white values
      clearCounts(stateCount); // clear counts
      int currentState = 0;
      // Even currentState values count black runs and odd ones count white. The index stays within
      // 0..4 because a white pixel at state 4 is handled before any increment.
      for (int j = 0; j < maxJ; j++) {
        if (image.get(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (foundPatternCross(stateCount) &&
                  handlePossibleCenter(stateCount, i, j)) { // Yes
                clearCounts(stateCount);
                currentState = 0;
              } else { // No, shift counts back by two
                shiftCounts2(stateCount);
                // Resuming at 3 keeps the scan in a white-counting state, so the pixels that
                // follow extend the shifted counts.
                currentState = 3;
              }
            } else {
              stateCount[++currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      } // end j
      // A pattern whose last run reaches the right edge is still checked, with maxJ as its end
      // column.
      if (foundPatternCross(stateCount)) {
        handlePossibleCenter(stateCount, i, maxJ);
      }
    } // end i

    // Any NotFoundException thrown by selectTriplets propagates to the caller.
    FinderPattern[][] possibleFPs = selectTriplets();
    List<FinderPatternInfo> finderList = new ArrayList<>();
    for (FinderPattern[] fArray: possibleFPs) {
      ResultPoint.orderBestPatterns(fArray);
      finderList.add(new FinderPatternInfo(fArray));
    }

    if (finderList.isEmpty()) {
      return EMPTY_RESULTS;
    } else {
      return finderList.toArray(EMPTY_RESULTS);
    }
  }

  /**
   *
   * @return 包含有潜在有效识别码的 FinderPattern 三元组数组，数组中的元素是符合要求的任意的
   * FinderPattern 三元组
   * @throws NotFoundException 检测到的 FinderPattern 数量不够 3 个或没有符合要求的三元组时，抛出异常
   */
  public final FinderPattern[][] selectTriplets() throws NotFoundException {
    List<FinderPattern> possibleCenters = getPossibleCenters();
    int size = possibleCenters.size();
    if (size < 3) {
      // Couldn't find enough finder patterns
      throw NotFoundException.getNotFoundInstance();
    }

    // Exactly three centers are returned as a single triplet with no size or geometry checks.
    if (size == 3) {
      return new FinderPattern[][]{possibleCenters.toArray(EMPTY_POINTS)};
    }

    // Filter outlier possibilities while doing best-patterns selection by module size
    Collections.sort(possibleCenters, new ModuleSizeComparator());
    // After the sort, i() only falls as the index rises. Differences below are never negative, and
    // once a pair fails, every later index fails too.
    List<FinderPattern[]> results = new ArrayList<>();

    // The index bounds keep i < j < k, so each unordered triplet is tried once. A center may
    // appear in several accepted triplets.
    for (int i = 0; i < size - 2; i++) {
      FinderPattern fpa = possibleCenters.get(i);
      if (fpa == null) {
        continue;
      }
      for (int j = i + 1; j < size - 1; j++) {
        FinderPattern fpb = possibleCenters.get(j);
        if (fpb == null) {
          continue;
        }

        float diffModuleSizeFpaFpb = fpa.getEstimatedModuleSize() - fpb.getEstimatedModuleSize();
        float percentFpaFpb = diffModuleSizeFpaFpb / Math.min(fpa.getEstimatedModuleSize(),
            fpb.getEstimatedModuleSize());

        // Both limits must be exceeded to stop. For 3.0 vs 2.6 the gap is 15% but only 0.4, so the
        // loop goes on. For 10 vs 9.4 the gap is 0.6 and 6.4%, so it breaks.
        if (Math.abs(fpa.getEstimatedModuleSize() - fpb.getEstimatedModuleSize()) >
            DIFF_MODSIZE_CUTOFF && percentFpaFpb >= DIFF_MODSIZE_CUTOFF_PERCENT) {
          // The list is sorted by module size, so later patterns will not match either
          break;
        }

        for (int k = j + 1; k < size; k++) {
          FinderPattern fpc = possibleCenters.get(k);
          if (fpc == null) {
            continue;
          }

          float diffModuleSizeFpbFpc = fpb.getEstimatedModuleSize() - fpc.getEstimatedModuleSize();
          float percentFpbFpc = diffModuleSizeFpbFpc / Math.min(fpb.getEstimatedModuleSize(),
              fpc.getEstimatedModuleSize());
          if (Math.abs(fpb.getEstimatedModuleSize() - fpc.getEstimatedModuleSize()) >
              DIFF_MODSIZE_CUTOFF && percentFpbFpc >= DIFF_MODSIZE_CUTOFF_PERCENT) {
            // The list is sorted by module size, so later patterns will not match either
            break;
          }

          FinderPattern[] bestPattern = {fpa, fpb, fpc};
          ResultPoint.orderBestPatterns(bestPattern);
          FinderPatternInfo tInfo = new FinderPatternInfo(bestPattern);
          float dA = ResultPoint.distance(tInfo.getTopLeft(), tInfo.getBottomLeft());
          float dC = ResultPoint.distance(tInfo.getTopRight(), tInfo.getBottomLeft());
          float dB = ResultPoint.distance(tInfo.getTopLeft(), tInfo.getTopRight());

          // Check the sizes
          float estimatedModuleCount = (dA + dB) / (fpa.getEstimatedModuleSize() * 2.0f);
          // With dA = dB = 100 and fpa.getEstimatedModuleSize() = 4, the estimate is 200 / 8 = 25, inside the 9..180
          // range.
          if (estimatedModuleCount > MAX_MODULE_COUNT_PER_EDGE ||
              estimatedModuleCount < MIN_MODULE_COUNT_PER_EDGE) {
            continue;
          }

          // Calculate the difference of the edge lengths in percent
          float percentA = Math.abs((dA - dB) / Math.min(dA, dB));
          // The two edges must differ by less than 10% of the shorter one: 100 and 109 pass, 100
          // and 110 fail.
          if (percentA >= 0.10f) {
            continue;
          }

          // Calculate the diagonal length by assuming a 90° angle
          float dCPred = (float) Math.sqrt((double) dA * dA + (double) dB * dB);
          // Compare to the real distance in %
          float percentC = Math.abs((dC - dCPred) / Math.min(dC, dCPred));

          // With dA = dB = 100 the predicted diagonal is 141.4. A measured 150 is off by 6.1% and
          // the triplet is kept.
          if (!(percentC >= 0.10f)) {
            results.add(bestPattern);
          }
        } // end k
      } // end j
    } // end i
    // When no triplet is accepted, this throws instead of returning an empty array.
    if (results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      return results.toArray(EMPTY_POINT_GROUPS);
    }
  }

  /**
   * Orders centers by i() in descending order. Only the sign of the difference is returned, so
   * equal values compare as 0.
   */
  public static final class ModuleSizeComparator
      implements Serializable, Comparator<FinderPattern> {

    @Override
    public int compare(FinderPattern center1, FinderPattern center2) {
      double value = center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize();
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }
}
