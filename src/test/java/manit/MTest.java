/*
 * Checks the string arithmetic, comparison, formatting, Buddhist-era date and TIS-620 helpers of M
 * by calling them with literal inputs and comparing the exact strings they return. Each test calls
 * M's static methods directly and shares no state with the others. Because the results are
 * compared character for character, any change in padding, sign placement or rounding in M fails
 * an equality here.
 */
package manit;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The M rules the jobs rest on: string arithmetic, Buddhist-era dates, TIS-620 text. */
public class MTest
{
	@Test
	public void arithmeticKeepsWidthAndSign()
	{
		// The result is as wide as the first operand and grows only when the digits need more
		// room. Nine zeros plus 12350 gives 000012350, and 0 plus 000012345 gives 12345.
		assertEquals("000012350", M.addnum("000000000", "12350"));
		assertEquals("5", M.addnum("4", "1"));
		assertEquals("12345", M.addnum("0", "000012345"));
		assertEquals("2567", M.addnum("2024", "543"));
		// A negative second operand subtracts: 0001000 plus -200 is 0000800, still seven
		// characters wide.
		assertEquals("0000800", M.addnum("0001000", "-200"));
		// A negative result keeps the first operand's width, with the minus sign in the leftmost
		// place: 10 minus 15 gives -0000005, eight characters like 00000010.
		assertEquals("-0000005", M.subnum("00000010", "15"));
		assertEquals("12.75", M.addnum("12.50", "0.25"));
		// The third argument sets the decimals of the result, rounding half up: 1234.55 becomes
		// 1234.6 in the nine-character width of the first operand.
		assertEquals("0001234.6", M.addnum("0000000.0", "1234.55", 1));
		assertEquals("0010", M.inc("0009"));
		assertEquals("01", M.inc("00"));
		// Stepping past the width wraps around instead of widening: 99 becomes 00, not 100.
		assertEquals("00", M.inc("99"));
		// a running number read from a text field keeps its width and its left alignment
		assertEquals("256700003   ", M.inc("256700002   "));
		assertEquals("00", M.dec("01"));
		assertEquals("2023", M.dec("2024"));
	}

	@Test
	public void multiplyDivideRoundHalfUp()
	{
		// The third argument is the number of decimals in the result: 100 x 12 is 1200.00 at two
		// decimals, and 1200.00 x 0.95 is 1140 at none.
		assertEquals("1200.00", M.multiply("100", "12", 2));
		assertEquals("1140", M.multiply("1200.00", "0.95", 0));
		// 5 / 200 = 0.025, which rounds half up to 0.03.
		assertEquals("0.03", M.divide("5", "200", 2));
		assertEquals("4.00", M.divide("12", "03", 2));
		// Dividing by zero gives zero at the requested scale rather than throwing.
		assertEquals("0.00", M.divide("7", "0", 2));
	}

	@Test
	public void compareAndFit()
	{
		assertEquals(0, M.cmps("01", "1"));
		// Numeric strings compare as numbers: 5 is below 20, where a character comparison would
		// put 5 above 20. The result is -1, 0 or 1.
		assertEquals(-1, M.cmps("5", "20"));
		assertEquals(1, M.cmps("25480316", "25480315"));
		// Trailing blanks do not count, so AB followed by two blanks equals AB.
		assertEquals(0, M.cmps("AB  ", "AB"));
		assertEquals(-1, M.cmps("A", "B"));
		// Numbers are right-aligned and zero-filled (1 becomes 000000001, and the blank in ' 1'
		// ends up as 0), while text is left-aligned and blank-padded (AB becomes 'AB ').
		assertEquals("000000001", M.setlen("1", 9));
		assertEquals("01", M.setlen(" 1", 2));
		assertEquals("AB ", M.setlen("AB", 3));
		assertEquals("03", M.itoc(3, 2));
		assertTrue(M.itis("0000", '0'));
		// itis is true only when every character is the given one, so the dot in 0.00 makes it
		// false.
		assertFalse(M.itis("0.00", '0'));
		assertEquals("000", M.undot("0.00"));
		// endot inserts a dot two places from the right and lengthens the string by one: twelve
		// digits become 0000001234.56.
		assertEquals("0000001234.56", M.endot("000000123456", 2));
		assertEquals("1,234,567.50", M.edits("0001234567.50"));
		// lshift moves the digits two places left and fills from the right with 0. rshift moves
		// them one place right, dropping the last digit and filling from the left.
		assertEquals("00500", M.lshift("00005", 2, '0'));
		assertEquals("01234", M.rshift("12345", 1, '0'));
		assertEquals(-15, M.ctoi("-15"));
		assertTrue(M.match(3, "034567", 0, "034", 0));
	}

	@Test
	public void buddhistDates()
	{
		// Dates are yyyymmdd in the Buddhist era. Going thirty days back from 15 March 2548 lands
		// on 13 February, because BE 2548 has a 28-day February.
		assertEquals("25480213", M.nextdate("25480315", -30));
		// BE 2567 is a leap year, so 29 February exists and the next day is 1 March. BE 2566 is
		// not a leap year, so 25660229 is rejected below.
		assertEquals("25670301", M.nextdate("25670229", 1));
		assertEquals("25680101", M.nextdate("25671231", 1));
		assertTrue(M.dateok("25670229"));
		assertFalse(M.dateok("25660229"));
		assertEquals(8, M.sysdate().length());
		// sysdate gives today in the Buddhist era, so its year is above 2500.
		assertTrue(M.ctoi(M.sysdate().substring(0, 4)) > 2500);
		assertEquals("มกราคม", M.getmonth(1));
	}

	@Test
	public void tis620RoundTrip()
	{
		String tis = "\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be";	// TIS-620 chars of the word for Bangkok
		// stou maps each TIS-620 byte held as a char to its Thai character, and leaves text that
		// is already Thai unchanged, so applying it a second time gives the same string.
		String thai = M.stou(tis);
		assertEquals("กรุงเทพ", thai);
		assertEquals(thai, M.stou(thai));
		// utos goes the other way, one byte per character, with ASCII kept as it is.
		byte[] b = M.utos(thai + " 12");
		assertArrayEquals(new byte[] { (byte) 0xA1, (byte) 0xC3, (byte) 0xD8, (byte) 0xA7, (byte) 0xE0, (byte) 0xB7, (byte) 0xBE, ' ', '1', '2' }, b);
		assertEquals(thai + " 12", M.stou(b));
		assertEquals(3, M.ntype3("กรุง"));
	}
}
