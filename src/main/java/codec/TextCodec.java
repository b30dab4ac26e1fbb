/*
 * Turns raw bytes, digit strings and text into code values appended as chars to a StringBuilder.
 * Bytes are packed six at a time into base-900 values, and digit runs are turned into base-900
 * values in chunks of up to 44 digits. Text is mapped per character across four submodes using the
 * reverse tables the static block builds, then packed two values per char. encodeText returns the
 * submode it ends in, which a caller can pass as startMode for the next run.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCodec {

    private static final int SUBMODE_ALPHA = 0;
    private static final int SUBMODE_LOWER = 1;
    private static final int SUBMODE_MIXED = 2;
    private static final int SUBMODE_PUNCT = 3;

    private static final String LATCH_TO_BYTE = "\u039c";
    private static final String LATCH_TO_BYTE_PADDED = "\u0385";

    public static final byte[] alphabetMain = {};

    public static final byte[] alphabetAlt = {};

    /**
     * Map a character below 128 to its index in the matching alphabet, or -1 when absent.
     */
    public static final byte[] reverseMain = new byte[128];
    public static final byte[] reverseAlt = new byte[128];

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(reverseMain, (byte) -1);
        for (int i = 0; i < alphabetMain.length; i++) {
            final byte b = alphabetMain[i];
            // Only positive bytes are indexed; if a byte appears twice, the later index wins.
            if (b > 0) {
                reverseMain[b] = (byte) i;
            }
        }

        Arrays.fill(reverseAlt, (byte) -1);
        for (int i = 0; i < alphabetAlt.length; i++) {
            final byte b = alphabetAlt[i];
            if (b > 0) {
                reverseAlt[b] = (byte) i;
            }
        }
    }

    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        // A single byte with startMode 0 gets its own marker, a count divisible by six gets
        // LATCH_TO_BYTE, and any other count the padded one.
        if (count == 1 && startMode == 0) {
            sb.append('\u0391');
        } else if (count % 6 == 0) {
            sb.append(LATCH_TO_BYTE);
        } else {
            sb.append(LATCH_TO_BYTE_PADDED);
        }

        int idx = 0;

        char[] tempBuffer = new char[5];
        // Six bytes make a 48-bit number that fits a long; five base-900 digits suffice since
        // 900^5, about 5.9e14, exceeds 2^48, about 2.8e14.
        while (count - idx >= 6) {
            long sum = 0L;
            for (int i = 0; i < 6; i++) {
                sum = (sum << 8) + (bytes[idx + i] & 0xFF);
            }
            for (int i = 0; i < 5; i++) {
                tempBuffer[i] = (char) (sum % 900);
                sum /= 900;
            }
            // Digits come out least significant first, so they are appended in reverse; bytes
            // {0,0,0,0,0,1} give 0,0,0,0,1.
            for (int i = 4; i >= 0; i--) {
                sb.append(tempBuffer[i]);
            }
            idx += 6;
        }

        final int whatsLeft = count - idx;

        // Fewer than six leftover bytes are written one char each, holding the unsigned byte value
        // 0 to 255.
        if (whatsLeft != 0) {
            for (int i = 0; i < whatsLeft; i++) {
                sb.append((char) (bytes[idx + i] & 0xFF));
            }
        }
    }

    public static void encodeDigits(int start, int count, String str, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            // A 45-digit string becomes one chunk of 44 digits and one of 1.
            final int len = Math.min(44, count - idx);
            // The leading 1 keeps leading zeros: "007" becomes 1007, giving the values 1 and 107.
            String part = "1" + str.substring(start + idx, start + idx + len);
            BigInteger bigint = new BigInteger(part);
            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(zero));
            for (int j = tmp.length() - 1; j >= 0; j--) {
                sb.append(tmp.charAt(j));
            }
            idx += len;
        }
    }

    public static int encodeText(CharSequence csq, int start, int count, StringBuilder buffer,
                                 int startMode) {
        StringBuilder tmp = new StringBuilder(count);
        // A branch that changes submode appends a switch value and continues without advancing
        // idx, so the same character is read again in the new submode.
        int submode = startMode;
        int idx = start;
        while (true) {
            char ch = csq.charAt(idx);

            switch (submode) {
                case SUBMODE_ALPHA:
                    // In alpha submode 'A' to 'Z' become 0 to 25 and space 26; lower submode does
                    // the same counting from 'a'.
                    if (isUpperOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 65));
                        }
                    } else {
                        if (isLowerOrSpace(ch)) {
                            submode = SUBMODE_LOWER;
                            tmp.append((char) 27);
                            continue;
                        } else {
                            if (reverseMain[ch] != -1) {
                                submode = SUBMODE_MIXED;
                                tmp.append((char) 28);
                                continue;
                            } else {
                                // A character outside both letter ranges and the main table is
                                // written as 29 plus its reverseAlt index, leaving the submode
                                // unchanged.
                                tmp.append((char) 29);
                                tmp.append((char) reverseAlt[ch]);
                            }
                        }
                    }
                    break;

                case SUBMODE_LOWER:
                    if (isLowerOrSpace(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else {
                        if (isUpperOrSpace(ch)) {
                            // An upper-case letter in lower submode is written as 27 plus its
                            // letter value, and the submode stays lower, so only that character is
                            // shifted.
                            tmp.append((char) 27);
                            tmp.append((char) (ch - 65));
                        } else {
                            if (reverseMain[ch] != -1) {
                                submode = SUBMODE_MIXED;
                                tmp.append((char) 28);
                                continue;
                            } else {
                                tmp.append((char) 29);
                                tmp.append((char) reverseAlt[ch]);
                            }
                        }
                    }
                    break;

                case SUBMODE_MIXED:
                    if (reverseMain[ch] != -1) {
                        tmp.append((char) reverseMain[ch]);
                    } else if (isUpperOrSpace(ch)) {
                        submode = SUBMODE_ALPHA;
                        tmp.append((char) 28);
                        continue;
                    } else if (isLowerOrSpace(ch)) {
                        submode = SUBMODE_LOWER;
                        tmp.append((char) 27);
                        continue;
                    } else {
                        // Punctuation submode is entered only when the next character is also in
                        // the alternate table; otherwise 29 marks just this one character.
                        if (idx + 1 < count && reverseAlt[csq.charAt(idx + 1)] != -1) {
                            submode = SUBMODE_PUNCT;
                            tmp.append((char) 25);
                            continue;
                        } else {
                            tmp.append((char) 29);
                            tmp.append((char) reverseAlt[ch]);
                        }
                    }
                    break;

                case SUBMODE_PUNCT:
                default:
                    if (reverseAlt[ch] != -1) {
                        tmp.append((char) reverseAlt[ch]);
                    } else {
                        // A character missing from the alternate table leaves punctuation submode
                        // for alpha, marked by 29, and is read again.
                        submode = SUBMODE_ALPHA;
                        tmp.append((char) 29);
                        continue;
                    }
                    break;
            }

            idx++;
            // The bound is tested after each advance, so the character at start is read even when
            // count is 0.
            if (idx >= start + count) {
                break;
            }
        }

        char h = 0;
        int len = tmp.length();
        // Values are packed in pairs as first*30+second; "Ab" from alpha gives 0, 27, 1, so chars
        // 27 and, after padding, 1*30+29 = 59.
        for (int i = 0; i < len; i++) {
            boolean odd = (i % 2) != 0;
            if (odd) {
                h = (char) ((h * 30) + tmp.charAt(i));
                buffer.append(h);
            } else {
                h = tmp.charAt(i);
            }
        }
        // An odd count is padded with 29 as the second value of the last pair.
        if ((len % 2) != 0) {
            buffer.append((char) ((h * 30) + 29));
        }
        return submode;
    }

    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }
}
