/*
 * Finds and decodes every QR code in one image using ZXing. decodeMultiple runs MultiDetector on
 * the binarized bitmap and decodes each detection with the inherited QR decoder. It copies byte
 * segments, the error-correction level and Structured Append data into each Result. It then passes
 * the list to mergeStructuredAppend, which joins the Structured Append parts into one Result
 * ordered by SequenceComparator.
 */
package qr.multi;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.multi.qrcode.detector.MultiDetector;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode multiple QR Codes in an image.
 *
 * @see QRCodeReader
 */
public final class MultiQrReader extends QRCodeReader implements MultipleBarcodeReader {

    /**
     * Zero-length arrays hold nothing that can change, so one instance serves every call;
     * EMPTY_RESULTS is both the no-result return value and the type argument for toArray.
     */
    public static final Result[] EMPTY_RESULTS = new Result[0];
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    public MultiQrReader() {
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        // getBlackMatrix and detectMulti run outside the try, so a NotFoundException from either
        // reaches the caller; only failures while decoding a single detection are swallowed.
        MultiDetector detector = new MultiDetector(image.getBlackMatrix());
        for (DetectorResult detectorResult : detector.detectMulti(hints)) {
            try {
                // getDecoder is inherited from QRCodeReader; a ReaderException here drops just
                // this code, and the loop moves on to the next detection.
                DecoderResult decoderResult = getDecoder().decode(detectorResult.getBits(), hints);
                ResultPoint[] points = detectorResult.getPoints();
                // Correct the points of a mirrored code
                if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
                    ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
                }
                Result result = new Result(decoderResult.getText(),
                        decoderResult.getRawBytes(), points,
                        BarcodeFormat.QR_CODE);
                List<byte[]> byteSegments = decoderResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decoderResult.getECLevel();
                if (ecLevel != null) {
                    result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                // The sequence number and parity are stored so mergeStructuredAppend can spot the
                // parts and order them.
                if (decoderResult.hasStructuredAppend()) {
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
                            decoderResult.getStructuredAppendSequenceNumber());
                    result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
                            decoderResult.getStructuredAppendParity());
                }
                results.add(result);
            } catch (ReaderException re) {
                // ignore and continue
            }
        }

        // An image whose detections all fail to decode returns the shared empty array instead of
        // throwing.
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            results = mergeStructuredAppend(results);
            return results.toArray(EMPTY_RESULTS);
        }
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        // Null hints let the detector and decoder use their defaults.
        return decodeMultiple(image, null);
    }

    /**
     * Looks for Structured Append segments in a list of Results and merges
     * them if found.
     *
     * @param results a list of Results.
     * @return a list of Results - the original list if no Structured
     * Append sequences were found, otherwise a new list with any merged
     * parts combined into single Results.
     */
    public static List<Result> mergeStructuredAppend(List<Result> results) {
        boolean hasSA = false;

        // first, check, if there is at least one SA Result
        for (Result result : results) {
            if (result.getResultMetadata().containsKey(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                hasSA = true;
                break;
            }
        }

        // fast path, no SA found
        if (!hasSA) {
            // When no parts are found, the caller's own list is returned, not a copy.
            return results;
        }

        // Results without a sequence number keep their original order and come first; the merged
        // Result is appended after them.
        List<Result> newResults = new ArrayList<>();
        List<Result> saResults = new ArrayList<>();

        for (Result result : results) {
            if (result.getResultMetadata().containsKey(
                    ResultMetadataType.STRUCTURED_APPEND_SEQUENCE)) {
                saResults.add(result);
            } else {
                newResults.add(result);
            }
        }

        // sort and concatenate the SA list items
        Collections.sort(saResults, new SequenceComparator());
        // Example: parts with sequence numbers 2 "C", 0 "A" and 1 "B" sort to 0, 1, 2 and yield
        // the text "ABC". Every result carrying a sequence number is joined into this one Result.
        StringBuilder newText = new StringBuilder();
        ByteArrayOutputStream newRawBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream newByteSegment = new ByteArrayOutputStream();

        for (Result saResult : saResults) {
            newText.append(saResult.getText());
            byte[] saBytes = saResult.getRawBytes();
            newRawBytes.write(saBytes, 0, saBytes.length);
            // The cast matches what decodeMultiple stores, a List<byte[]>; a result without the
            // key gives null and adds nothing.
            @SuppressWarnings("unchecked")
            Iterable<byte[]> byteSegments = (Iterable<byte[]>) saResult.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
            if (byteSegments != null) {
                for (byte[] segment : byteSegments) {
                    newByteSegment.write(segment, 0, segment.length);
                }
            }
        }

        // append the concatenated SA data to the result
        Result newResult = new Result(newText
                .toString(), newRawBytes.toByteArray(), EMPTY_POINTS,
                BarcodeFormat.QR_CODE);
        // The merged Result has no points and keeps neither the error-correction level nor the
        // sequence metadata. All byte segments are flattened into one array and wrapped in a
        // singleton list, which is left out when no part had any.
        if (newByteSegment.size() > 0) {
            newResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, Collections.singletonList(newByteSegment.toByteArray()));
        }
        newResults.add(newResult);

        return newResults;
    }

    /**
     * Orders Results in an SA sequence.
     */
    public static final class SequenceComparator implements Serializable, Comparator<Result> {

        public SequenceComparator() {
        }

        /**
         * Orders ascending by sequence number. Both Results must carry the key, or unboxing the
         * missing value throws NullPointerException; every entry in saResults was filtered on that
         * key. Integer.compare avoids the overflow that subtraction could cause.
         */
        @Override
        public int compare(Result a, Result b) {
            Map<ResultMetadataType, Object> aMap = a.getResultMetadata();
            Map<ResultMetadataType, Object> bMap = b.getResultMetadata();

            return Integer.compare((Integer) aMap.get(
                    ResultMetadataType.STRUCTURED_APPEND_SEQUENCE), (Integer) bMap
                    .get(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE));
        }
    }
}
