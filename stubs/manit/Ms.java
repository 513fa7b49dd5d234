package manit;

/**
 * Stand-in for the framework's Ms: moves Unicode text into a TIS-620 byte buffer (Thai letters
 * U+0E01..U+0E5B to bytes 0xA1..0xFB, other characters to their low byte).
 */
public class Ms {

  /** Writes n characters of s, from its start, into b at offset off; returns the count written. */
  public static int utob(String s, byte[] b, int off, int n) {
    int i = 0;
    for (; i < n && i < s.length() && off + i < b.length; i++) {
      char c = s.charAt(i);
      b[off + i] = (byte) (c >= 0x0E01 && c <= 0x0E5B ? c - 0x0D60 : c);
    }
    return i;
  }
}
