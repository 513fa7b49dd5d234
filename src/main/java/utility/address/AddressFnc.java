package utility.address;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

/**
 * Address formatting and area checks. An address is the free text "address" plus a sub-district
 * code "tumbon" and a zip code; names come from tambon@address (key tambon code: name, amphur),
 * amphur@address (key amphur code: name, province) and province@address (key province code:
 * name). Bangkok is written with khwaeng/khet, other provinces with tambon/amphoe/changwat.
 * Province codes are the national ones (Bangkok 10). The boundary (the provinces around Bangkok)
 * and the parcel-delivery boundary are settings, "address.boundary" (default 11 12 13 73 74:
 * Samut Prakan, Nonthaburi, Pathum Thani, Nakhon Pathom, Samut Sakhon) and "address.parcel"
 * (default 10 11 12 13); the program does not list them.
 */
public class AddressFnc {

	static final String BANGKOK = "10";

	/**
	 * Gives "" for a blank key, a missing row or any failure. The table is opened and closed on
	 * every call, so getTAPName makes six lookups.
	 */
	static String lookup(String table, String key, String field)
	{
		if (key == null || key.trim().length() == 0)
			return "";
		Mrecord r = null;
		try {
			r = Masic.opens(table + "@address");
			if (r.equal(key.trim()))
				return r.get(field).trim();
		} catch (Exception e) {
		} finally {
			if (r != null)
				r.close();
		}
		return "";
	}

	/** Province code of a tambon: through the amphur table, else the first two digits. */
	static String provinceOf(String tumbon)
	{
		// Null gives "" without any lookup.
		if (tumbon == null)
			return "";
		String a = lookup("tambon", tumbon, "amphur");
		String p = lookup("amphur", a, "province");
		// When the lookup chain finds nothing, the first two characters stand in: "120305" gives
		// "12". A code shorter than that gives "".
		if (p.length() == 0 && tumbon.trim().length() >= 2)
			p = tumbon.trim().substring(0, 2);
		return p;
	}

	static boolean inSetting(String key, String def, String code)
	{
		// Codes may be separated by spaces or commas: "11, 12 13" gives 11, 12 and 13.
		String[] s = System.getProperty(key, def).split("[ ,]+");
		for (int i = 0; i < s.length; i++)
			if (s[i].equals(code))
				return true;
		return false;
	}

	public static boolean itisBangkok(String tumbon)
	{
		return BANGKOK.equals(provinceOf(tumbon));
	}

	public static boolean itisBoundary(String tumbon)
	{
		return inSetting("address.boundary", "11 12 13 73 74", provinceOf(tumbon));
	}

	public static boolean itisBoundaryForParcel(String tumbon)
	{
		return inSetting("address.parcel", "10 11 12 13", provinceOf(tumbon));
	}

	/** {tambon name, amphur name, province name} of a tambon code. */
	public static String[] getTAPName(String tumbon)
	{
		String t = lookup("tambon", tumbon, "name");
		String a = lookup("tambon", tumbon, "amphur");
		String an = lookup("amphur", a, "name");
		String p = provinceOf(tumbon);
		return new String[] {t, an, lookup("province", p, "name")};
	}

	/** {tambon, amphur, province names, tambon code, amphur code, province code}. */
	public static String[] getTAPNameAndCode(String tumbon)
	{
		String[] n = getTAPName(tumbon);
		return new String[] {n[0], n[1], n[2], tumbon == null ? "" : tumbon.trim(),
			lookup("tambon", tumbon, "amphur"), provinceOf(tumbon)};
	}

	/**
	 * {amphur name, province name, province name} of a tambon code: callers read the province at
	 * index 1 (Checker, Project3460) or at index 2 (ViewTLConsult, DupProblem, SearchFileTMC).
	 */
	public static String[] getAmphurAndProvinceName(String tumbon)
	{
		String[] n = getTAPName(tumbon);
		// Keep the province at both index 1 and index 2, since callers read either one.
		return new String[] {n[1], n[2], n[2]};
	}

	/** The area words of a tambon: "tambon X amphoe Y" and "changwat Z" (Bangkok: khwaeng, khet, city). */
	static String[] area(String tumbon)
	{
		String[] n = getTAPName(tumbon);
		boolean bkk = itisBangkok(tumbon);
		// A missing name gives "", so join leaves no gap. Bangkok gets its own prefixes and a bare
		// province name.
		String t = n[0].length() == 0 ? "" : (bkk ? "\u0e41\u0e02\u0e27\u0e07" : "\u0e15\u0e33\u0e1a\u0e25") + n[0];
		String a = n[1].length() == 0 ? "" : (bkk ? "\u0e40\u0e02\u0e15" : "\u0e2d\u0e33\u0e40\u0e20\u0e2d") + n[1];
		String p = n[2].length() == 0 ? "" : (bkk ? n[2] : "\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e31\u0e14" + n[2]);
		return new String[] {t, a, p};
	}

	static String join(String a, String b)
	{
		// Null counts as blank: join("  a ", "") gives "a", and join("a", "b") gives "a b".
		a = a == null ? "" : a.trim();
		b = b == null ? "" : b.trim();
		if (a.length() == 0)
			return b;
		if (b.length() == 0)
			return a;
		return a + " " + b;
	}

	/** One line: address, area names and zip code. */
	public static String formatAddress(String address, String tumbon, String zipCode)
	{
		return formatAddress(true, address, tumbon, zipCode);
	}

	/** One line; withTambon false leaves the tambon out. */
	public static String formatAddress(boolean withTambon, String address, String tumbon, String zipCode)
	{
		String[] s = area(tumbon);
		// Order is address, tambon, amphur, province, zip. Blank parts vanish without leaving
		// doubled spaces.
		return join(join(join(join(formatFieldAddress(address), withTambon ? s[0] : ""), s[1]), s[2]), zipCode);
	}

	public static String formatAddress(String address, String tumbon)
	{
		return formatAddress(address, tumbon, "");
	}

	/** Two lines: {address and tambon, amphur province zip}. */
	public static String[] format2LineAddress(String address, String tumbon, String zipCode)
	{
		String[] s = area(tumbon);
		return new String[] {join(formatFieldAddress(address), s[0]), join(join(s[1], s[2]), zipCode)};
	}

	public static String[] format2LineAddress(String address, String tumbon)
	{
		return format2LineAddress(address, tumbon, "");
	}

	/** As format2LineAddress; withTambon false leaves the tambon out. */
	public static String[] format2LineAddress(boolean withTambon, String address, String tumbon)
	{
		String[] s = area(tumbon);
		// No zip here; the four-argument form below adds it to the second line.
		return new String[] {withTambon ? join(formatFieldAddress(address), s[0]) : formatFieldAddress(address), join(s[1], s[2])};
	}

	public static String[] format2LineAddress(boolean withTambon, String address, String tumbon, String zipCode)
	{
		String[] s = format2LineAddress(withTambon, address, tumbon);
		s[1] = join(s[1], zipCode);
		return s;
	}

	/** Three lines: {address, tambon amphur, province zip}; withTambon false leaves the tambon out. */
	public static String[] format2MultiLineAddress(boolean withTambon, String address, String tumbon, String zipCode)
	{
		String[] s = area(tumbon);
		// With withTambon false, the second line holds only the amphur.
		return new String[] {formatFieldAddress(address), join(withTambon ? s[0] : "", s[1]), join(s[2], zipCode)};
	}

	/**
	 * The text of a coded address: one part a line, each led by a tag letter: P place, N number (the
	 * first line bare, later ones "\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48"), B building, M moo, R room, F floor, H baan, V village,
	 * T trok, then S soi and A road (codes of soi@address, tanon@address) last. A line led by no
	 * tag letter is kept whole; '|' separators count as line ends.
	 */
	public static String formatFieldAddress(String address)
	{
		if (address == null)
			return "";
		// '|' is turned into a line end first, so either separator works, and both may be mixed.
		String[] line = address.replace('|', '\n').trim().split("\n");
		String detail = "";
		String streets = "";
		int n = 0;
		for (int i = 0; i < line.length; i++) {
			String l = line[i].trim();
			if (l.length() == 0)
				continue;
			// Any line whose first character is a tag letter is read as tagged, even plain text
			// that starts with that capital.
			char key = l.charAt(0);
			String value = l.substring(1).trim();
			// Soi and road go to streets, which always follows all the detail, wherever those
			// lines stand.
			if (key == 'S')
				streets = join(streets, "\u0e0b." + Dsoi.getName(value));
			else if (key == 'A')
				streets = join(streets, "\u0e16." + Dtanon.getName(value));
			else if (key == 'P')
				detail = join(detail, value);
			else if (key == 'N')
				detail = join(detail, (n > 0 ? "\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48" : "") + value);
			else if (key == 'B')
				detail = join(detail, "\u0e2d\u0e32\u0e04\u0e32\u0e23/\u0e15\u0e36\u0e01" + value);
			else if (key == 'M')
				detail = join(detail, "\u0e2b\u0e21\u0e39\u0e48\u0e17\u0e35\u0e48 " + value);
			else if (key == 'R')
				detail = join(detail, "\u0e2b\u0e49\u0e2d\u0e07 " + value);
			else if (key == 'F')
				detail = join(detail, "\u0e0a\u0e31\u0e49\u0e19 " + value);
			else if (key == 'H')
				detail = join(detail, "\u0e1a\u0e49\u0e32\u0e19" + Dbaan.getName(value));
			else if (key == 'V')
				detail = join(detail, "\u0e2b\u0e21\u0e39\u0e48\u0e1a\u0e49\u0e32\u0e19" + Dvillage.getName(value));
			else if (key == 'T')
				detail = join(detail, "\u0e15\u0e23\u0e2d\u0e01" + Dtrok.getName(value));
			else
				detail = join(detail, l);
			// Untagged lines also count toward n.
			n++;
		}
		return join(detail, streets);
	}

	/** Slots of the split address, in the order splitAddress gives them. */
	static final String[] PARTS = {"place", "number", "building", "floor", "room", "moo", "village", "soi", "road"};

	/**
	 * A coded address split into its parts, in the order of PARTS: P place, N number, B building,
	 * F floor, R room, M moo, V village (H baan joins it), S soi (T trok joins it), A road; the
	 * codes of village, baan, soi, trok and road become names. A line led by no tag letter joins
	 * the place; lines of the same tag are joined.
	 */
	static String[] splitAddress(String address)
	{
		// Indexes follow PARTS; the case labels below must stay in step with it.
		String[] part = {"", "", "", "", "", "", "", "", ""};
		if (address == null)
			return part;
		String[] line = address.replace('|', '\n').trim().split("\n");
		for (int i = 0; i < line.length; i++) {
			String l = line[i].trim();
			if (l.length() == 0)
				continue;
			String value = l.substring(1).trim();
			switch (l.charAt(0)) {
			case 'P': part[0] = join(part[0], value); break;
			case 'N': part[1] = join(part[1], value); break;
			case 'B': part[2] = join(part[2], value); break;
			case 'F': part[3] = join(part[3], value); break;
			case 'R': part[4] = join(part[4], value); break;
			case 'M': part[5] = join(part[5], value); break;
			// V and H share the village slot, S and T share the soi slot, and P shares the place
			// slot with untagged lines.
			case 'V': part[6] = join(part[6], Dvillage.getName(value)); break;
			case 'H': part[6] = join(part[6], "\u0e1a\u0e49\u0e32\u0e19" + Dbaan.getName(value)); break;
			case 'S': part[7] = join(part[7], Dsoi.getName(value)); break;
			case 'T': part[7] = join(part[7], "\u0e15\u0e23\u0e2d\u0e01" + Dtrok.getName(value)); break;
			case 'A': part[8] = join(part[8], Dtanon.getName(value)); break;
			// Untagged lines keep their first character, unlike the values of tagged lines.
			default: part[0] = join(part[0], l);
			}
		}
		return part;
	}

	/**
	 * Address fields as {name, value} pairs, named as the tables that take them (employer@mstperson,
	 * careinsured@cunderwrite) hold them: the parts of splitAddress, then district (tambon name),
	 * amphur and province names, zipCode and phoneNo.
	 */
	public static Vector toFieldAddress(String address, String tumbon, String zipCode, String phone)
	{
		String[] part = splitAddress(address);
		String[] n = getTAPName(tumbon);
		Vector v = new Vector();
		// Gives 14 pairs: the 9 PARTS, then district, amphur, province, zipCode and phoneNo. The
		// names must match the columns of the tables that take them.
		for (int i = 0; i < PARTS.length; i++)
			v.addElement(new String[] {PARTS[i], part[i]});
		v.addElement(new String[] {"district", n[0]});
		v.addElement(new String[] {"amphur", n[1]});
		v.addElement(new String[] {"province", n[2]});
		v.addElement(new String[] {"zipCode", zipCode == null ? "" : zipCode.trim()});
		v.addElement(new String[] {"phoneNo", phone == null ? "" : phone.trim()});
		return v;
	}

	/** As above; the phones are rows of the address's phone file (see formatTelephoneString). */
	public static Vector toFieldAddress(String address, String tumbon, String zipCode, Vector phones)
	{
		return toFieldAddress(address, tumbon, zipCode, formatTelephoneString(phones));
	}

	/** A phone number written 0-2345-6789 (9 digits) or 08-1234-5678 (10 digits); others as they are. */
	public static String formatTelephone(String phone)
	{
		if (phone == null)
			return "";
		String p = phone.trim();
		// "021234567" gives "0-2123-4567"; "0812345678" gives "08-1234-5678". Only the length and
		// the leading 0 are checked, not the digits.
		if (p.length() == 9 && p.startsWith("0"))
			return p.substring(0, 1) + "-" + p.substring(1, 5) + "-" + p.substring(5);
		if (p.length() == 10 && p.startsWith("0"))
			return p.substring(0, 2) + "-" + p.substring(2, 6) + "-" + p.substring(6);
		return p;
	}

	/**
	 * Phone numbers joined with ", ": each element a phone row (Record with phoneNo and extension),
	 * a String[] {"", type, phoneNo, extension} as the callers build it, or a plain String; an
	 * extension follows its number after "\u0e15\u0e48\u0e2d".
	 */
	public static String formatTelephoneString(Vector phones)
	{
		StringBuffer sb = new StringBuffer();
		// A null vector gives "".
		for (int i = 0; phones != null && i < phones.size(); i++) {
			Object o = phones.elementAt(i);
			String s, ext = "";
			if (o instanceof Record) {
				s = ((Record) o).get("phoneNo");
				ext = ((Record) o).get("extension");
			} else if (o instanceof String[]) {
				String[] a = (String[]) o;
				// A String[] of one or two elements takes its number from element 0, with no
				// extension.
				s = a.length > 2 ? a[2] : a[0];
				ext = a.length > 3 ? a[3] : "";
			} else
				s = String.valueOf(o);
			// Blank numbers are skipped without adding a separator.
			if (s == null || s.trim().length() == 0)
				continue;
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(formatTelephone(s));
			if (ext != null && ext.trim().length() > 0)
				sb.append(" \u0e15\u0e48\u0e2d " + ext.trim());
		}
		return sb.toString();
	}
}
