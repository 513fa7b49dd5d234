// Stand-in for the framework's M: the static string, number and date functions the programs call.
//
// Numbers are digit strings: an optional sign, digits and an optional decimal point; blanks and
// commas are ignored and an empty or blank value counts as zero. addnum/subnum/inc/dec keep the
// width of their first argument (zero-filled on the left, growing only when the value needs
// more digits); multiply/divide give the plain value. Rounding is half up. Dates are Buddhist-era
// yyyymmdd strings (Christian year + 543). Thai text in records is Unicode; stou/utos convert
// TIS-620 (bytes, or chars 0xA1-0xFB standing for them) to and from it.
package manit;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class M
{
	/** Marker joining two texts so that replace(text, sep) can turn it into a separator. */
	public static String malfun = "\u001e";

	// ---------------------------------------------------------------- TIS-620 text

	/** TIS-620 text (chars 0xA1-0xFB) to Thai Unicode (U+0E01-U+0E5B); anything else as it is. */
	public static String stou(String s)
	{
		if (s == null)
			return null;
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
			b.append(stou(s.charAt(i)));
		return b.toString();
	}

	public static char stou(char c)
	{
		if (c >= 0xA1 && c <= 0xFB)
			return (char) (c + 0x0D60);
		return c;
	}

	/** One TIS-620 byte as text. */
	public static String stou(byte b)
	{
		return String.valueOf(stou((char) (b & 0xFF)));
	}

	/** TIS-620 bytes to text. */
	public static String stou(byte[] b)
	{
		if (b == null)
			return null;
		return stou(b, 0, b.length);
	}

	static String stou(byte[] b, int off, int len)
	{
		StringBuffer s = new StringBuffer(len);
		for (int i = off; i < off + len && i < b.length; i++)
			s.append(stou((char) (b[i] & 0xFF)));
		return s.toString();
	}

	/** Text to TIS-620 bytes: Thai U+0E01-U+0E5B to 0xA1-0xFB, chars below 256 as they are, others '?'. */
	public static byte[] utos(String s)
	{
		if (s == null)
			s = "";
		byte[] b = new byte[s.length()];
		for (int i = 0; i < s.length(); i++)
			b[i] = utos(s.charAt(i));
		return b;
	}

	static byte utos(char c)
	{
		if (c >= 0x0E01 && c <= 0x0E5B)
			return (byte) (c - 0x0D60);
		if (c < 0x100)
			return (byte) c;
		return (byte) '?';
	}

	/** Text to the one-byte-a-char code of the line-printer files (TIS-620). */
	public static byte[] utok(String s)
	{
		return utos(s);
	}

	/** The line-printer file code (TIS-620) to text. */
	public static String ktou(byte[] b)
	{
		return stou(b);
	}

	/** Columns the text takes when printed: Thai marks above and below the line take none. */
	public static int ntype3(String s)
	{
		if (s == null)
			return 0;
		int n = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = stou(s.charAt(i));
			if (c == 0x0E31 || (c >= 0x0E34 && c <= 0x0E3A) || (c >= 0x0E47 && c <= 0x0E4E))
				continue;
			n++;
		}
		return n;
	}

	/** Left as written: the keyboard-mapped literals are not decoded here. */
	public static String mapt(String s)
	{
		return s;
	}

	// ---------------------------------------------------------------- numbers

	/** The value of a number string; blank, empty or unreadable text is zero. */
	static BigDecimal num(String s)
	{
		if (s == null)
			return BigDecimal.ZERO;
		StringBuffer b = new StringBuffer();
		boolean neg = false, dot = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= '0' && c <= '9')
				b.append(c);
			else if (c == '.' && !dot) {
				dot = true;
				b.append(c);
			} else if (c == '-')
				neg = true;
			else if (c == ' ' || c == ',' || c == '+')
				;
			else
				break;
		}
		String t = b.toString();
		if (t.length() == 0 || t.equals("."))
			return BigDecimal.ZERO;
		if (t.startsWith("."))
			t = "0" + t;
		if (t.endsWith("."))
			t = t.substring(0, t.length() - 1);
		BigDecimal v = new BigDecimal(t);
		return neg ? v.negate() : v;
	}

	/** Decimal places written in a number string (digits after its point). */
	public static int nfdigit(String s)
	{
		if (s == null)
			return 0;
		s = s.trim();
		int p = s.indexOf('.');
		if (p < 0)
			return 0;
		int n = 0;
		for (int i = p + 1; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'; i++)
			n++;
		return n;
	}

	/** The value with dec decimal places (half up), zero-filled on the left to width. */
	static String fmt(BigDecimal v, int dec, int width)
	{
		if (dec < 0)
			dec = 0;
		v = v.setScale(dec, BigDecimal.ROUND_HALF_UP);
		boolean neg = v.signum() < 0;
		String s = v.abs().toPlainString();
		int w = neg ? width - 1 : width;
		StringBuffer b = new StringBuffer();
		if (neg)
			b.append('-');
		for (int i = s.length(); i < w; i++)
			b.append('0');
		return b.append(s).toString();
	}

	static int width(String s)
	{
		return s == null ? 0 : s.length();
	}

	/** a + b, with the decimals of the more precise one, in the width of a. */
	public static String addnum(String a, String b)
	{
		return addnum(a, b, Math.max(nfdigit(a), nfdigit(b)));
	}

	/** a + b with dec decimal places, in the width of a. */
	public static String addnum(String a, String b, int dec)
	{
		return fmt(num(a).add(num(b)), dec, width(a));
	}

	/** a - b, with the decimals of the more precise one, in the width of a. */
	public static String subnum(String a, String b)
	{
		return subnum(a, b, Math.max(nfdigit(a), nfdigit(b)));
	}

	/** a - b with dec decimal places, in the width of a. */
	public static String subnum(String a, String b, int dec)
	{
		return fmt(num(a).subtract(num(b)), dec, width(a));
	}

	/** a times b to dec decimal places (half up). */
	public static String multiply(String a, String b, int dec)
	{
		return fmt(num(a).multiply(num(b)), dec, 0);
	}

	/** a over b to dec decimal places (half up); over zero it is zero. */
	public static String divide(String a, String b, int dec)
	{
		BigDecimal d = num(b);
		if (d.signum() == 0)
			return fmt(BigDecimal.ZERO, dec, 0);
		return fmt(num(a).divide(d, Math.max(dec, 0), BigDecimal.ROUND_HALF_UP), dec, 0);
	}

	/** One more, in the same width ("0009" gives "0010", "9999" gives "0000"); a non-number steps its last digit or letter, a letter to the next character ("Z9999" gives "[0000", BookNumber:103-109). */
	public static String inc(String s)
	{
		if (s == null)
			s = "";
		if (s.trim().length() > 0 && s.charAt(0) != ' ' && s.charAt(s.length() - 1) == ' ')
			return blankFill(inc(s.trim()), s.length());
		if (isNumber(s)) {
			String t = addnum(s.trim().length() == 0 ? clears('0', s.length()) : s, "1", nfdigit(s));
			return s.length() > 0 && t.length() > s.length() ? t.substring(t.length() - s.length()) : t;
		}
		char[] c = s.toCharArray();
		for (int i = c.length - 1; i >= 0; i--) {
			char x = c[i];
			if (x == '9') { c[i] = '0'; continue; }
			if ((x >= '0' && x < '9') || (x >= 'A' && x <= 'Z') || (x >= 'a' && x <= 'z')) {
				c[i] = (char) (x + 1);
				return new String(c);
			}
			if (x == ' ') { c[i] = '1'; return new String(c); }
			return new String(c, 0, i + 1) + "1" + new String(c, i + 1, c.length - i - 1);
		}
		return "1" + new String(c);
	}

	/** One less, in the same width ("01" gives "00"). */
	public static String dec(String s)
	{
		if (s == null)
			s = "";
		if (s.trim().length() > 0 && s.charAt(0) != ' ' && s.charAt(s.length() - 1) == ' ')
			return blankFill(dec(s.trim()), s.length());
		return subnum(s.trim().length() == 0 ? clears('0', s.length()) : s, "1", nfdigit(s));
	}

	/** A value read from a text field stays left-aligned in its width. */
	static String blankFill(String s, int n)
	{
		StringBuffer b = new StringBuffer(s);
		while (b.length() < n)
			b.append(' ');
		return b.toString();
	}

	static boolean isNumber(String s)
	{
		s = s.trim();
		int digits = 0, dots = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= '0' && c <= '9')
				digits++;
			else if (c == '.')
				dots++;
			else if (!(i == 0 && (c == '-' || c == '+')))
				return false;
		}
		return dots <= 1 && (digits > 0 || s.length() == 0);
	}

	/** -1, 0 or 1: numbers by value when both are numbers, else text with the shorter blank-filled. */
	public static int cmps(String a, String b)
	{
		if (a == null)
			a = "";
		if (b == null)
			b = "";
		if (a.trim().length() > 0 && b.trim().length() > 0 && isNumber(a) && isNumber(b))
			return num(a).compareTo(num(b));
		return strSORT(a, b);
	}

	/** Text order alone, the shorter blank-filled: -1, 0 or 1. */
	public static int strSORT(String a, String b)
	{
		if (a == null)
			a = "";
		if (b == null)
			b = "";
		int n = Math.max(a.length(), b.length());
		for (int i = 0; i < n; i++) {
			char x = i < a.length() ? a.charAt(i) : ' ';
			char y = i < b.length() ? b.charAt(i) : ' ';
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}

	public static boolean strLT(String a, String b)
	{
		return strSORT(a, b) < 0;
	}

	/** Fits s to n characters: a number right-aligned and zero-filled, text blank-filled on the right. */
	public static String setlen(String s, int n)
	{
		if (s == null)
			s = "";
		if (n <= 0)
			return "";
		String t = s.trim();
		if (t.length() > 0 && isNumber(t)) {
			boolean neg = t.charAt(0) == '-';
			if (neg || t.charAt(0) == '+')
				t = t.substring(1);
			int w = neg ? n - 1 : n;
			if (t.length() > w)
				t = t.substring(t.length() - w);
			t = clears('0', w - t.length()) + t;
			return neg ? "-" + t : t;
		}
		return setfill(s, n, ' ');
	}

	/** s cut or filled with c on the right to n characters. */
	public static String setfill(String s, int n, char c)
	{
		if (s == null)
			s = "";
		if (s.length() >= n)
			return s.substring(0, Math.max(n, 0));
		return s + clears(c, n - s.length());
	}

	/** True when every character of s is c; a null holds none, as "" (FindByName:62-64 leaves out a missing personID). */
	public static boolean itis(String s, char c)
	{
		if (s == null)
			return true;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != c)
				return false;
		return true;
	}

	/** True when s is one or more digits, followed by nothing or blanks (a padded field). */
	public static boolean numeric(String s)
	{
		int n = s == null ? 0 : s.length();
		while (n > 0 && s.charAt(n - 1) == ' ')
			n--;
		if (n == 0)
			return false;
		for (int i = 0; i < n; i++)
			if (s.charAt(i) < '0' || s.charAt(i) > '9')
				return false;
		return true;
	}

	/** n characters c. */
	public static String clears(char c, int n)
	{
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < n; i++)
			b.append(c);
		return b.toString();
	}

	/** The whole-number value of s (blanks, sign and leading zeros allowed; the rest after a digit run is ignored). */
	public static int ctoi(String s)
	{
		return (int) ctol(s);
	}

	public static long ctol(String s)
	{
		if (s == null)
			return 0;
		s = s.trim();
		int i = 0;
		boolean neg = false;
		if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
			neg = s.charAt(i) == '-';
			i++;
		}
		long v = 0;
		for (; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ',')
				continue;
			if (c < '0' || c > '9')
				break;
			v = v * 10 + (c - '0');
		}
		return neg ? -v : v;
	}

	public static String itoc(int i)
	{
		return String.valueOf(i);
	}

	public static String itoc(long i)
	{
		return String.valueOf(i);
	}

	/** i zero-filled to n digits (itoc(3, 2) gives "03"). */
	public static String itoc(int i, int n)
	{
		return setlen(String.valueOf(i), n);
	}

	public static String ltoc(long l)
	{
		return String.valueOf(l);
	}

	/** A number for print: no leading zeros, thousands commas, its decimals kept ("0001234.50" gives "1,234.50"). */
	public static String edits(String s)
	{
		if (s == null)
			return "";
		String t = s.trim();
		if (t.length() == 0 || !isNumber(t))
			return t;
		String v = num(t).setScale(nfdigit(t), BigDecimal.ROUND_HALF_UP).toPlainString();
		boolean neg = v.startsWith("-");
		if (neg)
			v = v.substring(1);
		String ip = v, fp = "";
		int p = v.indexOf('.');
		if (p >= 0) {
			ip = v.substring(0, p);
			fp = v.substring(p);
		}
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < ip.length(); i++) {
			if (i > 0 && (ip.length() - i) % 3 == 0)
				b.append(',');
			b.append(ip.charAt(i));
		}
		return (neg ? "-" : "") + b + fp;
	}

	/** The number with its decimal point taken out ("12.50" gives "1250"). */
	public static String undot(String s)
	{
		if (s == null)
			return "";
		int p = s.indexOf('.');
		return p < 0 ? s : s.substring(0, p) + s.substring(p + 1);
	}

	/** Puts the point back before the last d digits ("000123456", 2 gives "0001234.56"). */
	public static String endot(String s, int d)
	{
		if (s == null)
			s = "";
		s = s.trim();
		if (d <= 0)
			return s;
		String sign = "";
		if (s.startsWith("-") || s.startsWith("+")) {
			sign = s.startsWith("-") ? "-" : "";
			s = s.substring(1);
		}
		if (s.length() <= d)
			s = clears('0', d + 1 - s.length()) + s;
		return sign + s.substring(0, s.length() - d) + "." + s.substring(s.length() - d);
	}

	/** Shifts s n places right within its width: n characters c come in on the left, the last n drop. */
	public static String rshift(String s, int n, char c)
	{
		if (s == null)
			s = "";
		if (n <= 0)
			return s;
		if (n >= s.length())
			return clears(c, s.length());
		return clears(c, n) + s.substring(0, s.length() - n);
	}

	/** Shifts s n places left within its width: the first n drop, n characters c come in on the right. */
	public static String lshift(String s, int n, char c)
	{
		if (s == null)
			s = "";
		if (n <= 0)
			return s;
		if (n >= s.length())
			return clears(c, s.length());
		return s.substring(n) + clears(c, n);
	}

	/** True when n characters of a from ia equal n of b from ib (past the end counts as blanks). */
	public static boolean match(int n, String a, int ia, String b, int ib)
	{
		if (a == null)
			a = "";
		if (b == null)
			b = "";
		for (int i = 0; i < n; i++) {
			char x = ia + i < a.length() ? a.charAt(ia + i) : ' ';
			char y = ib + i < b.length() ? b.charAt(ib + i) : ' ';
			if (x != y)
				return false;
		}
		return true;
	}

	/** Copies n bytes of a from ia into b from ib (within the arrays). */
	public static void strmove(int n, byte[] a, int ia, byte[] b, int ib)
	{
		for (int i = 0; i < n && ia + i < a.length && ib + i < b.length; i++)
			b[ib + i] = a[ia + i];
	}

	/** b with n characters of a from ia written over it from ib (b grows with blanks if short). */
	public static String strmove(int n, String a, int ia, String b, int ib)
	{
		StringBuffer s = new StringBuffer(b == null ? "" : b);
		while (s.length() < ib + n)
			s.append(' ');
		for (int i = 0; i < n; i++)
			s.setCharAt(ib + i, a != null && ia + i < a.length() ? a.charAt(ia + i) : ' ');
		return s.toString();
	}

	/** Every a in s replaced by b. */
	public static String replace(String s, String a, String b)
	{
		if (s == null || a == null || a.length() == 0)
			return s;
		StringBuffer r = new StringBuffer();
		int p = 0, q;
		while ((q = s.indexOf(a, p)) >= 0) {
			r.append(s.substring(p, q)).append(b == null ? "" : b);
			p = q + a.length();
		}
		return r.append(s.substring(p)).toString();
	}

	/** The malfun marks in s replaced by sep. */
	public static String replace(String s, String sep)
	{
		return replace(s, malfun, sep);
	}

	static final String[] DIGIT = { "", "หนึ่ง", "สอง", "สาม", "สี่", "ห้า", "หก", "เจ็ด", "แปด", "เก้า" };
	static final String[] PLACE = { "", "สิบ", "ร้อย", "พัน", "หมื่น", "แสน" };

	/** The whole part of a number in Thai words ("1250" gives หนึ่งพันสองร้อยห้าสิบ); zero is ศูนย์. */
	public static String ntot(String s)
	{
		String ip = num(s).abs().setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
		if (ip.equals("0"))
			return "ศูนย์";
		StringBuffer b = new StringBuffer();
		if (num(s).signum() < 0)
			b.append("ลบ");
		int len = ip.length();
		for (int i = 0; i < len; i++) {
			int d = ip.charAt(i) - '0';
			int pos = len - 1 - i;
			int p6 = pos % 6;
			if (d != 0) {
				if (p6 == 1 && d == 1)
					b.append("สิบ");
				else if (p6 == 1 && d == 2)
					b.append("ยี่สิบ");
				else if (p6 == 0 && d == 1 && i > 0)
					b.append("เอ็ด");
				else
					b.append(DIGIT[d]).append(PLACE[p6]);
			}
			if (p6 == 0 && pos > 0)
				b.append("ล้าน");
		}
		return b.toString();
	}

	// ---------------------------------------------------------------- dates

	static final String[] MONTH = { "มกราคม", "กุมภาพันธ์", "มีนาคม", "เมษายน", "พฤษภาคม", "มิถุนายน",
		"กรกฎาคม", "สิงหาคม", "กันยายน", "ตุลาคม", "พฤศจิกายน", "ธันวาคม" };

	/** The Thai name of month m (1-12); "" for any other number. */
	public static String getmonth(int m)
	{
		return m >= 1 && m <= 12 ? MONTH[m - 1] : "";
	}

	/** Today as a Buddhist-era yyyymmdd; the run date when one is set (setting "rundate", as DateInfo.sysDate). */
	public static String sysdate()
	{
		String s = System.getProperty("rundate");
		if (s != null && s.trim().length() >= 8)
			return s.trim().substring(0, 8);
		Calendar c = new GregorianCalendar();
		return itoc(c.get(Calendar.YEAR) + 543, 4) + itoc(c.get(Calendar.MONTH) + 1, 2) + itoc(c.get(Calendar.DAY_OF_MONTH), 2);
	}

	/** Now as hhmmss. */
	public static String systime()
	{
		return new SimpleDateFormat("HHmmss").format(new Date());
	}

	/** Today's date for names of dated folders (Buddhist-era yyyymmdd). */
	public static String getDate0()
	{
		return sysdate();
	}

	static Calendar cal(String d)
	{
		if (d == null)
			return null;
		d = d.trim();
		if (d.length() != 8 || !numeric(d))
			return null;
		int y = ctoi(d.substring(0, 4)) - 543, m = ctoi(d.substring(4, 6)), day = ctoi(d.substring(6, 8));
		if (y < 1 || m < 1 || m > 12 || day < 1)
			return null;
		GregorianCalendar c = new GregorianCalendar(y, m - 1, 1);
		if (day > c.getActualMaximum(Calendar.DAY_OF_MONTH))
			return null;
		c.set(Calendar.DAY_OF_MONTH, day);
		return c;
	}

	/** True when d is a real Buddhist-era yyyymmdd date. */
	public static boolean dateok(String d)
	{
		return cal(d) != null;
	}

	/** The Buddhist-era yyyymmdd date n days after d (before it when n is negative); d itself when not a date. */
	public static String nextdate(String d, int n)
	{
		Calendar c = cal(d);
		if (c == null)
			return d;
		c.add(Calendar.DAY_OF_MONTH, n);
		return itoc(c.get(Calendar.YEAR) + 543, 4) + itoc(c.get(Calendar.MONTH) + 1, 2) + itoc(c.get(Calendar.DAY_OF_MONTH), 2);
	}

	// ---------------------------------------------------------------- machine

	/** The signed-in user's login name (callers write under "/home/" + userName()). */
	public static String userName()
	{
		return System.getProperty("user.name");
	}

	/** The folder of a package path on the class path, ending in "/" (setting m.classpath, else found by the loader). */
	public static String classPath(String p)
	{
		if (p == null)
			p = "";
		while (p.startsWith("/"))
			p = p.substring(1);
		String root = System.getProperty("m.classpath");
		if (root == null) {
			URL u = M.class.getClassLoader().getResource(p);
			if (u != null && "file".equals(u.getProtocol())) {
				String f = new File(u.getPath()).getPath();
				return f.endsWith("/") ? f : f + "/";
			}
			root = System.getProperty("user.dir");
		}
		String f = root.endsWith("/") ? root + p : root + "/" + p;
		return f.endsWith("/") ? f : f + "/";
	}

	/** A text file from the class path (or the file system): UTF-8 if it reads as such, else TIS-620. */
	public static String load(String path)
	{
		return load(path, Integer.MAX_VALUE);
	}

	/** As load(path), keeping at most n lines. */
	public static String load(String path, int n)
	{
		try {
			InputStream in = M.class.getResourceAsStream(path.startsWith("/") ? path : "/" + path);
			if (in == null) {
				File f = new File(path);
				if (!f.exists())
					f = new File(classPath("") + path);
				if (!f.exists())
					return "";
				in = new FileInputStream(f);
			}
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int k;
			while ((k = in.read(b)) > 0)
				o.write(b, 0, k);
			in.close();
			byte[] all = o.toByteArray();
			String s;
			try {
				s = java.nio.charset.StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(all)).toString();
			} catch (java.nio.charset.CharacterCodingException e) {
				s = stou(all);
			}
			int lines = 0, p = 0;
			while (p < s.length() && lines < n) {
				int q = s.indexOf('\n', p);
				if (q < 0)
					return s;
				p = q + 1;
				lines++;
			}
			return s.substring(0, p);
		} catch (Exception e) {
			return "";
		}
	}

	/** The report font (see Vfont). */
	public static Font getFont()
	{
		return Vfont.vfont();
	}

	/** Prints a line on the console. */
	public static void pl(Object o)
	{
		System.out.println(o);
	}

	public static void pl(int i)
	{
		System.out.println(i);
	}

	/** Writes a non-empty line (TIS-620, ended by a line feed); false when there was nothing to write. */
	public static boolean rte(OutputStream out, String line)
	{
		if (line == null || line.length() == 0)
			return false;
		try {
			out.write(utos(line + "\n"));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The padded values of the named fields (space-separated names) of a record, joined. */
	public static String path(Record r, String fields)
	{
		StringBuffer b = new StringBuffer();
		String[] f = fields.trim().split(" +");
		for (int i = 0; i < f.length; i++)
			b.append(r.get(f[i]));
		return b.toString();
	}
}
