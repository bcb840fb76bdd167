package barcode.multi;

import hg.DecodeHintType;
import hg.ResultPointCallback;
import hg.m_2;
import hg.t_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import nh.d_2;
import nh.e_2;
import nh.f_2;

import pg.b_2;

/**
 * MultiFinderDetector 是 nh.e_2 的子类，扩展了原有的功能，允许在同一个
 * image 中识别多个二维码。
 *
 */
public final class MultiFinderDetector extends e_2 {

  public static final f_2[] EMPTY_RESULTS = new f_2[0];
  public static final d_2[] EMPTY_POINTS = new d_2[0];
  public static final d_2[][] EMPTY_POINT_GROUPS = new d_2[0][];
  public static final float MAX_MODULE_COUNT_PER_EDGE = 180.0f;
  public static final float MIN_MODULE_COUNT_PER_EDGE = 9.0f;
  public static final float DIFF_MODSIZE_CUTOFF_PERCENT = 0.05f;
  public static final float DIFF_MODSIZE_CUTOFF = 0.5f;

  public MultiFinderDetector(b_2 image, ResultPointCallback resultPointCallback) {
    super(image, resultPointCallback);
  }

  public f_2[] detectMultiple(Map<DecodeHintType,?> hints) throws m_2 {
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    b_2 image = m();
    int maxI = image.i();
    int maxJ = image.p();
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
      f(stateCount); // clear counts
      int currentState = 0;
      // Even currentState values count black runs and odd ones count white. The index stays within
      // 0..4 because a white pixel at state 4 is handled before any increment.
      for (int j = 0; j < maxJ; j++) {
        if (image.e(j, i)) {
          // Black pixel
          if ((currentState & 1) == 1) { // Counting white pixels
            currentState++;
          }
          stateCount[currentState]++;
        } else { // White pixel
          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (j(stateCount) &&
                  o(stateCount, i, j)) { // Yes
                f(stateCount);
                currentState = 0;
              } else { // No, shift counts back by two
                g(stateCount);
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
      if (j(stateCount)) {
        o(stateCount, i, maxJ);
      }
    } // end i

    // Any m_2 thrown by selectTriplets propagates to the caller.
    d_2[][] possibleFPs = selectTriplets();
    List<f_2> finderList = new ArrayList<>();
    for (d_2[] fArray: possibleFPs) {
      t_2.e(fArray);
      finderList.add(new f_2(fArray));
    }

    if (finderList.isEmpty()) {
      return EMPTY_RESULTS;
    } else {
      return finderList.toArray(EMPTY_RESULTS);
    }
  }

  /**
   *
   * @return 包含有潜在有效识别码的 d_2 三元组数组，数组中的元素是符合要求的任意的
   * d_2 三元组
   * @throws m_2 检测到的 d_2 数量不够 3 个或没有符合要求的三元组时，抛出异常
   */
  public final d_2[][] selectTriplets() throws m_2 {
    List<d_2> possibleCenters = n();
    int size = possibleCenters.size();
    if (size < 3) {
      // Couldn't find enough finder patterns
      throw m_2.a();
    }

    // Exactly three centers are returned as a single triplet with no size or geometry checks.
    if (size == 3) {
      return new d_2[][]{possibleCenters.toArray(EMPTY_POINTS)};
    }

    // Filter outlier possibilities while doing best-patterns selection by module size
    Collections.sort(possibleCenters, new ModuleSizeComparator());
    // After the sort, i() only falls as the index rises. Differences below are never negative, and
    // once a pair fails, every later index fails too.
    List<d_2[]> results = new ArrayList<>();

    // The index bounds keep i < j < k, so each unordered triplet is tried once. A center may
    // appear in several accepted triplets.
    for (int i = 0; i < size - 2; i++) {
      d_2 fpa = possibleCenters.get(i);
      if (fpa == null) {
        continue;
      }
      for (int j = i + 1; j < size - 1; j++) {
        d_2 fpb = possibleCenters.get(j);
        if (fpb == null) {
          continue;
        }

        float diffModuleSizeFpaFpb = fpa.i() - fpb.i();
        float percentFpaFpb = diffModuleSizeFpaFpb / Math.min(fpa.i(),
            fpb.i());

        // Both limits must be exceeded to stop. For 3.0 vs 2.6 the gap is 15% but only 0.4, so the
        // loop goes on. For 10 vs 9.4 the gap is 0.6 and 6.4%, so it breaks.
        if (Math.abs(fpa.i() - fpb.i()) >
            DIFF_MODSIZE_CUTOFF && percentFpaFpb >= DIFF_MODSIZE_CUTOFF_PERCENT) {
          // The list is sorted by module size, so later patterns will not match either
          break;
        }

        for (int k = j + 1; k < size; k++) {
          d_2 fpc = possibleCenters.get(k);
          if (fpc == null) {
            continue;
          }

          float diffModuleSizeFpbFpc = fpb.i() - fpc.i();
          float percentFpbFpc = diffModuleSizeFpbFpc / Math.min(fpb.i(),
              fpc.i());
          if (Math.abs(fpb.i() - fpc.i()) >
              DIFF_MODSIZE_CUTOFF && percentFpbFpc >= DIFF_MODSIZE_CUTOFF_PERCENT) {
            // The list is sorted by module size, so later patterns will not match either
            break;
          }

          d_2[] bestPattern = {fpa, fpb, fpc};
          t_2.e(bestPattern);
          f_2 tInfo = new f_2(bestPattern);
          float dA = t_2.b(tInfo.b(), tInfo.a());
          float dC = t_2.b(tInfo.c(), tInfo.a());
          float dB = t_2.b(tInfo.b(), tInfo.c());

          // Check the sizes
          float estimatedModuleCount = (dA + dB) / (fpa.i() * 2.0f);
          // With dA = dB = 100 and fpa.i() = 4, the estimate is 200 / 8 = 25, inside the 9..180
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
      throw m_2.a();
    } else {
      return results.toArray(EMPTY_POINT_GROUPS);
    }
  }

  /**
   * Orders centers by i() in descending order. Only the sign of the difference is returned, so
   * equal values compare as 0.
   */
  public static final class ModuleSizeComparator
      implements Serializable, Comparator<d_2> {

    @Override
    public int compare(d_2 center1, d_2 center2) {
      double value = center2.i() - center1.i();
      return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
    }
  }
}
