package bitstream.decode;

/*
 * Decodes a field of bits into text, switching between its segment modes.
 */
public final class BitStreamDecoder {
    /* current read position and segment mode */
    public final BitSource bits = new BitSource();
    /* text of the segment being decoded */
    public final StringBuilder result = new StringBuilder();
    /* bits to read */
    public final com.google.zxing.common.BitArray matrix;

    /**
     * build a bitstream decoder on the specified bits
     * @param m the bits to read
     */
    public BitStreamDecoder(com.google.zxing.common.BitArray m) {
        matrix = m;
    }

    /**
     * read specified number of the bits, starting at the specified offset.
     * The bits are read as unsigned, big endian order.
     * Please ensure that the arguments are valid; this method will not detect invalid parameters
     * @param qrBitMatrix the bits to read
     * @param bitOffset offset
     * @param numBits the number of bits to read
     * @return the read bits
     */
    public static int readBitsFrom(com.google.zxing.common.BitArray qrBitMatrix, int bitOffset, int numBits) {
        // The first bit read becomes the most significant, so bits 1,0,1 with numBits 3 give 5. Up
        // to 31 bits the result stays non-negative. At 32 the top bit sets the sign, and beyond
        // that the shift wraps.
        int ret = 0;
        for (int i = 0; i < numBits; ++i) {
            int nth = bitOffset + i;
            if (qrBitMatrix.get(nth)) {
                ret |= 1 << (numBits - i - 1);
            }
        }
        return ret;
    }

    /**
     * decode all segments from the specified position and append the parsed text
     * @param dataCharacters receives the parsed text
     * @param start position of the first segment
     * @return the whole content of dataCharacters
     */
    public String decodeAll(StringBuilder dataCharacters, int start) throws com.google.zxing.NotFoundException, com.google.zxing.FormatException {
        // Decodes segment after segment until one ends where it started. A digit left over by one
        // segment is turned into text and starts the next segment's text.
        DecodedSegment segment;
        String extractedDatas = null;
        do {
            segment = decodeSegment(start, extractedDatas);

            // A null from ByteDecoder adds nothing but does not end the loop.
            String s = ByteDecoder.decode(segment.getText());
            if (s != null) {
                dataCharacters.append(s);
            }

            extractedDatas = segment.hasRemaining() ? String.valueOf(segment.getRemainingValue()) : null;

            // Without this check a segment that consumes no bits would repeat forever.
            if (start == segment.getNewPosition()) {
                break;
            }

            start = segment.getNewPosition();
        } while (true);
        String result = dataCharacters.toString();
        return result;
    }

    /**
     * Decodes one alphanumeric character of 5 or 6 bits
     */
    public final DecodedChar decodeAlphanumericChar(int oldPosition) {
        // Reads 5 bits first: 5 to 14 are digits, so 7 gives '2', and 15 gives '$'. Otherwise the
        // same start is read again as 6 bits.
        int value = readBits(oldPosition, 5);

        if (value == 15) {
            return new DecodedChar(oldPosition + 5, '$');
        }
        if (value >= 5 && value < 15) {
            // 0-9
            return new DecodedChar(oldPosition + 5, (char) ('0' + value - 5));
        }
        value = readBits(oldPosition, 6);

        // The 6-bit value maps by offset 33, so 32 gives 'A' and 57 gives 'Z'.
        if (value >= 32 && value < 58) {
            // A-Z
            return new DecodedChar(oldPosition + 6, (char) (value + 33));
        }

        char c;
        switch (value) {
            case 58:
                c = '*';
                break;
            case 59:
                c = ',';
                break;
            case 60:
                c = '-';
                break;
            case 61:
                c = '.';
                break;
            case 62:
                c = '/';
                break;
            // canReadAlphanumeric only admits values decoded above, so a caller that checks first
            // never reaches this throw.
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + value);
        }
        return new DecodedChar(oldPosition + 6, c);
    }

    /**
     * Decode a segment from the specified offset
     *
     * @param offset position of the segment
     * @param extracted text left over from the previous segment, or null
     * @return the decoded segment
     */
    public DecodedSegment decodeSegment(int offset, String extracted) throws com.google.zxing.FormatException {
        // The shared buffer is cleared here, so no text from an earlier call leaks in.
        result.setLength(0);
        // Text carried over from the previous segment leads the new one.
        if (extracted != null) {
            result.append(extracted);
        }
        bits.setPosition(offset);
        DecodedSegment d = decodeNextSegment();
        // decodeNextSegment may return null. The segment is rebuilt with the final position and
        // the full text, and any remaining value is kept.
        if (d != null && d.hasRemaining()) {
            d = new DecodedSegment(bits.getPosition(), result.toString(), d.getRemainingValue());
        } else {
            d = new DecodedSegment(bits.getPosition(), result.toString());
        }
        return d;
    }

    /**
     * Decodes one mixed character of 5, 7 or 8 bits
     */
    public final DecodedChar decodeMixedChar(int oldPosition) throws com.google.zxing.FormatException {
        // Same 5-bit rules as the alphanumeric set, then 7 bits, then 8 bits, each read from the
        // same start.
        int value = readBits(oldPosition, 5);

        if (value == 15) {
            return new DecodedChar(oldPosition + 5, '$');
        }
        if (value >= 5 && value < 15) {
            // 0-9
            return new DecodedChar(oldPosition + 5, (char) ('0' + value - 5));
        }
        value = readBits(oldPosition, 7);

        // 64 gives 'A' by offset 1, and 90 gives 'a' by offset 7, so 115 gives 'z'.
        if (value >= 64 && value < 90) {
            // A-Z
            return new DecodedChar(oldPosition + 7, (char) (value + 1));
        }
        if (value >= 90 && value < 116) {
            // a-z
            return new DecodedChar(oldPosition + 7, (char) (value + 7));
        }
        int eightBitValue = readBits(oldPosition, 8);
        char c;
        switch (eightBitValue) {
            case 232:
                c = '!';
                break;
            case 233:
                c = '"';
                break;
            case 234:
                c = '%';
                break;
            case 235:
                c = '&';
                break;
            case 236:
                c = '\'';
                break;
            case 237:
                c = '(';
                break;
            case 238:
                c = ')';
                break;
            case 239:
                c = '*';
                break;
            case 240:
                c = '+';
                break;
            case 241:
                c = ',';
                break;
            case 242:
                c = '-';
                break;
            case 243:
                c = '.';
                break;
            case 244:
                c = '/';
                break;
            case 245:
                c = ':';
                break;
            case 246:
                c = ';';
                break;
            case 247:
                c = '<';
                break;
            case 248:
                c = '=';
                break;
            case 249:
                c = '>';
                break;
            case 250:
                c = '?';
                break;
            case 251:
                c = '_';
                break;
            case 252:
                c = ' ';
                break;
            default:
                // canReadMixed admits 8-bit values 232 to 252 only, matching these cases.
                throw com.google.zxing.FormatException.getFormatInstance();
        }
        return new DecodedChar(oldPosition + 8, c);
    }

    /**
     * Decodes a pair of digits from 7 bits, or a single digit from 4 bits at the end
     */
    public final KanjiResult decodeKanjiChar(int oldPosition) throws com.google.zxing.FormatException {
        // With fewer than 7 bits left, a 4-bit value of 0 ends both digits. Any other value v
        // gives digit v-1 followed by the terminator 10. Either way the position jumps to the end
        // of the field.
        if (oldPosition + 7 > matrix.getSize()) {
            int second = readBits(oldPosition, 4);
            if (second == 0) {
                return new KanjiResult(matrix.getSize(), 10, 10);
            } else {
                return new KanjiResult(matrix.getSize(), second - 1, 10);
            }
        } else {
            // Seven bits hold 8 + 11*first + second, so 45 gives 3 and 4. Each digit runs 0 to 10,
            // and 10 ends the segment. canReadKanji keeps the value at 8 or more, so first is
            // never negative.
            int s = readBits(oldPosition, 7);
            int first = s - 8;
            int second = first % 11;
            first /= 11;
            return new KanjiResult(oldPosition + 7, first, second);
        }
    }

    /**
     * reads a specified number of bits starting at the specified shift
     * The bits are read as unsigned, big endian order.
     * Please ensure that the arguments are valid; this method will not detect invalid parameters
     */
    public int readBits(int offset, int length) {
        return readBitsFrom(matrix, offset, length);
    }

    /**
     * True for three zero bits; false when fewer than three bits remain.
     */
    public final boolean isPadding(int position) {
        int end = position + 3;
        if (end > matrix.getSize()) {
            return false;
        }
        for (int i = position; i < end; i++) {
            if (matrix.get(i)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Matches the pattern 00100, but bits past the end are not checked. A field ending in one or
     * two zero bits also matches. At least one bit must remain.
     */
    public final boolean isModeTerminator(int position) {
        if (position + 1 > matrix.getSize()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            int b = position + i;
            if (b >= matrix.getSize()) {
                break;
            }
            if (i == 2) {
                if (!matrix.get(position + 2)) {
                    return false;
                }
            } else {
                if (matrix.get(b)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the next four bits, or all that remain if fewer, are zero. At least one bit must
     * remain.
     */
    public final boolean isSpacePadding(int position) {
        if (position + 1 > matrix.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            int b = position + i;
            if (b >= matrix.getSize()) {
                break;
            }
            if (matrix.get(b)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Accepts exactly what decodeAlphanumericChar can decode, checking the length before each
     * read.
     */
    public final boolean canReadAlphanumeric(int position) {
        if (position + 5 > matrix.getSize()) {
            return false;
        }
        int value = readBits(position, 5);
        if (value >= 5 && value < 16) {
            return true;
        }
        if (position + 6 > matrix.getSize()) {
            return false;
        }
        value = readBits(position, 6);
        return value >= 16 && value < 63;
    }


    /**
     * Mirrors decodeMixedChar: 5-bit 5 to 15, 7-bit 64 to 115, 8-bit 232 to 252, each length
     * checked before its read.
     */
    public final boolean canReadMixed(int position) {
        if (position + 5 > matrix.getSize()) {
            return false;
        }
        int value = readBits(position, 5);
        if (value >= 5 && value < 16) {
            return true;
        }
        if (position + 7 > matrix.getSize()) {
            return false;
        }
        value = readBits(position, 7);
        if (value >= 64 && value < 116) {
            return true;
        }
        if (position + 8 > matrix.getSize()) {
            return false;
        }
        value = readBits(position, 8);
        return value >= 232 && value < 253;
    }


    /**
     * With fewer than 7 bits left, four remaining bits are enough. Otherwise the first four bits
     * must not all be zero, which keeps the 7-bit value at 8 or more.
     */
    public final boolean canReadKanji(int position) {
        if (position + 7 > matrix.getSize()) {
            return position + 4 <= matrix.getSize();
        }
        for (int i = position; i < position + 3; ++i) {
            if (matrix.get(i)) {
                return true;
            }
        }
        return matrix.get(position + 3);
    }


    /**
     * Decodes an alphanumeric segment
     *
     * @return the result, finished when a terminating character was read
     */
    public final ModeResult decodeAlphanumericSegment() {
        // A character reported as a terminator ends the segment without being appended.
        while (canReadAlphanumeric(bits.getPosition())) {
            DecodedChar next = decodeAlphanumericChar(bits.getPosition());
            bits.setPosition(next.getNewPosition());
            if (next.isTerminator()) {
                DecodedSegment curSegment = new DecodedSegment(bits.getPosition(), result.toString());
                return new ModeResult(curSegment, true);
            }
            result.append(next.getValue());
        }
        // Three zero bits switch to digit-pair mode. The 00100 pattern switches to mixed mode,
        // clamped to the field end. If neither matches, the position stays put, which stops
        // decodeNextSegment.
        if (isPadding(bits.getPosition())) {
            bits.incrementPosition(3);
            bits.setKanjiMode();
        } else if (isModeTerminator(bits.getPosition())) {
            if (bits.getPosition() + 5 < matrix.getSize()) {
                bits.incrementPosition(5);
            } else {
                bits.setPosition(matrix.getSize());
            }
            bits.setMixedMode();
        }
        return new ModeResult(false);
    }


    /**
     * Decode segments until one finishes or the position stops moving
     *
     * @return the finished segment, or null if there is none
     */
    public final DecodedSegment decodeNextSegment() throws com.google.zxing.FormatException {
        // A mode switch that consumed bits counts as progress, so the loop goes on in the new
        // mode.
        ModeResult modeResult;
        boolean end;
        while (true) {
            int oldPosition = bits.getPosition();
            if (bits.isAlphanumericMode()) {
                modeResult = decodeAlphanumericSegment();
                end = modeResult.isFinished();
            } else if (bits.isMixedMode()) {
                modeResult = decodeMixedSegment();
                end = modeResult.isFinished();
            } else {
                modeResult = decodeKanjiSegment();
                end = modeResult.isFinished();
            }
            if ((oldPosition == bits.getPosition()) || end) {
                break;
            }
        }
        return modeResult.getSegment();
    }


    /**
     * Decodes a segment of digits, letters and punctuation
     *
     * @return the result, finished when a terminating character was read
     */
    public final ModeResult decodeMixedSegment() throws com.google.zxing.FormatException {
        while (canReadMixed(bits.getPosition())) {
            DecodedChar next = decodeMixedChar(bits.getPosition());
            bits.setPosition(next.getNewPosition());
            if (next.isTerminator()) {
                DecodedSegment curSegment = new DecodedSegment(bits.getPosition(), result.toString());
                return new ModeResult(curSegment, true);
            }
            result.append(next.getValue());
        }
        // Same switches as the alphanumeric segment, except that 00100 leads back to alphanumeric
        // mode.
        if (isPadding(bits.getPosition())) {
            bits.incrementPosition(3);
            bits.setKanjiMode();
        } else if (isModeTerminator(bits.getPosition())) {
            if (bits.getPosition() + 5 < matrix.getSize()) {
                bits.incrementPosition(5);
            } else {
                bits.setPosition(matrix.getSize());
            }
            bits.setAlphanumericMode();
        }

        return new ModeResult(false);
    }

    /**
     * Decodes a segment of digit pairs; a digit of 10 ends the segment
     *
     * @return the result, finished when a terminating digit was read
     */
    public final ModeResult decodeKanjiSegment() throws com.google.zxing.FormatException {
        while (canReadKanji(bits.getPosition())) {
            KanjiResult ds = decodeKanjiChar(bits.getPosition());
            bits.setPosition(ds.getNewPosition());
            // A first digit of 10 ends the segment. A second digit other than 10 is kept as the
            // remaining value for the next segment.
            if (ds.isFirstTerminator()) {
                DecodedSegment curSegment;
                if (ds.isSecondTerminator()) {
                    curSegment = new DecodedSegment(bits.getPosition(), result.toString());
                } else {
                    curSegment = new DecodedSegment(bits.getPosition(), result.toString(), ds.getSecondDigit());
                }
                return new ModeResult(curSegment, true);
            }
            result.append(ds.getFirstDigit());
            // A second digit of 10 ends the segment after keeping the first.
            if (ds.isSecondTerminator()) {
                DecodedSegment curSegment = new DecodedSegment(bits.getPosition(), result.toString());
                return new ModeResult(curSegment, true);
            }
            result.append(ds.getSecondDigit());
        }
        // Up to four zero bits switch to alphanumeric mode.
        if (isSpacePadding(bits.getPosition())) {
            bits.setAlphanumericMode();
            bits.incrementPosition(4);
        }
        return new ModeResult(false);
    }

}
