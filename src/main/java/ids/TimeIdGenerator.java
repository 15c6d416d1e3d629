package ids;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Time based ID generator.
 * It combines base 64 encoding of the time with additional number if multiple elements are created
 * within the same millisecond.
 * The base64 code is safe to be used in file-systems and HTTP query parameters.
 */
public abstract class TimeIdGenerator {
    /**
     * URL-safe base 64 digits.
     */
    public static char[] digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    /**
     * Number of characters available.
     */
    public static int base = digits.length;
    public static String lastTimestamp;
    public static int sequence = 0;
    public static Map digitIndexes = new HashMap(base);

    static {
        for (int i = 0; i < base; i++) {
            digitIndexes.put(digits[i], i);
        }
    }

    /**
     * Most significant digit first. For example, 64 encodes as "10", 4095 as "__" and 0 as "0".
     */
    public static String encode(final long value) {
        long number = value;
        StringBuilder text = new StringBuilder();
        do {
            text.insert(0, digits[(int) (number % base)]);
            number /= base;
        } while (number > 0);
        return text.toString();
    }

    public static String nextId() {
        String timestamp = encode(new Date().getTime());

        // The first ID in a millisecond is the bare timestamp. Later IDs in the same millisecond
        // append ".0", ".1" and so on, and the sequence restarts at the next millisecond.
        if (!timestamp.equals(lastTimestamp)) {
            sequence = 0;
            lastTimestamp = timestamp;
            return timestamp;
        }

        return timestamp + '.' + encode(sequence++);
    }
}
