package utility.support;

import java.util.Calendar;
import java.util.GregorianCalendar;

import manit.Masic;
import manit.Mrecord;

/**
 * Date arithmetic on Buddhist-era dates written yyyymmdd (year = Christian year + 543), as the
 * program keeps them everywhere; a month is yyyymm, a short month yymm.
 * Holidays come from the yearly tables holi&lt;yyyy&gt;@cbranch (key zone + monthOfYear + dayOfMonth,
 * zone "H" head office, "B" branch, "P" province); Saturday and Sunday are never working days.
 * The run date can be moved for a rerun with setDefaultDate (batch programs take it from their
 * arguments) or the setting "rundate".
 */
public class DateInfo {

	/**
	 * null means "rundate" or the clock; being static, one setting serves the whole JVM.
	 */
	static String defaultDate = null;

	/**
	 * Indexed by month minus 1; formatDate uses index 0 for a month outside 1 to 12.
	 */
	static final String[] MONTH = {"\u0e21\u0e01\u0e23\u0e32\u0e04\u0e21", "\u0e01\u0e38\u0e21\u0e20\u0e32\u0e1e\u0e31\u0e19\u0e18\u0e4c",
		"\u0e21\u0e35\u0e19\u0e32\u0e04\u0e21", "\u0e40\u0e21\u0e29\u0e32\u0e22\u0e19", "\u0e1e\u0e24\u0e29\u0e20\u0e32\u0e04\u0e21",
		"\u0e21\u0e34\u0e16\u0e38\u0e19\u0e32\u0e22\u0e19", "\u0e01\u0e23\u0e01\u0e0e\u0e32\u0e04\u0e21", "\u0e2a\u0e34\u0e07\u0e2b\u0e32\u0e04\u0e21",
		"\u0e01\u0e31\u0e19\u0e22\u0e32\u0e22\u0e19", "\u0e15\u0e38\u0e25\u0e32\u0e04\u0e21", "\u0e1e\u0e24\u0e28\u0e08\u0e34\u0e01\u0e32\u0e22\u0e19",
		"\u0e18\u0e31\u0e19\u0e27\u0e32\u0e04\u0e21"};
	/**
	 * Short month names on the same index as MONTH.
	 */
	static final String[] MON = {"\u0e21.\u0e04.", "\u0e01.\u0e1e.", "\u0e21\u0e35.\u0e04.", "\u0e40\u0e21.\u0e22.", "\u0e1e.\u0e04.",
		"\u0e21\u0e34.\u0e22.", "\u0e01.\u0e04.", "\u0e2a.\u0e04.", "\u0e01.\u0e22.", "\u0e15.\u0e04.", "\u0e1e.\u0e22.", "\u0e18.\u0e04."};

	/** Sets the date that sysDate returns (a rerun for an earlier day). */
	public static void setDefaultDate(String date)
	{
		// A value shorter than 8 clears the override; a longer one is cut to yyyymmdd, so
		// 25670316123000 gives 25670316.
		defaultDate = (date == null || date.trim().length() < 8) ? null : date.trim().substring(0, 8);
	}

	/** Today as yyyymmdd (Buddhist era). */
	public static String sysDate()
	{
		// Order: setDefaultDate first, then the "rundate" property, then the clock.
		if (defaultDate != null)
			return defaultDate;
		String s = System.getProperty("rundate");
		if (s != null && s.trim().length() >= 8)
			return s.trim().substring(0, 8);
		// fromCalendar adds 543 to the clock's year.
		return fromCalendar(new GregorianCalendar());
	}

	/** Today as seen by the server of the given schema; every schema is this machine. */
	public static String sysDate(String schema)
	{
		// schema is ignored.
		return sysDate();
	}

	/** Time now: 0 gives hhmmss, 4 hh:mm, 6 hh:mm:ss. */
	public static String sysTime(int len)
	{
		Calendar c = new GregorianCalendar();
		String hh = two(c.get(Calendar.HOUR_OF_DAY));
		String mm = two(c.get(Calendar.MINUTE));
		String ss = two(c.get(Calendar.SECOND));
		if (len == 0)
			return hh + mm + ss;
		if (len == 4)
			return hh + ":" + mm;
		// Any len other than 0 or 4 gives hh:mm:ss.
		return hh + ":" + mm + ":" + ss;
	}

	public static String sysTime(String schema, int len)
	{
		return sysTime(len);
	}

	/** Takes the colons out of a time: hh:mm:ss gives hhmmss. */
	public static String unformatTime(String time)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < time.length(); i++)
			if (time.charAt(i) != ':')
				sb.append(time.charAt(i));
		return sb.toString();
	}

	/**
	 * Writes a yyyymmdd date for people: 0 dd/mm/yy, 1 dd/mm/yyyy, 2 d month yyyy (Thai month
	 * name), 3 month yyyy, 4 d mon. yyyy (short month), 5 d mon. yy, 6 mm/yyyy, 8 yyyy-mm-dd.
	 * A blank or all-zero date gives blanks of the same width as mode 1; a date whose year, month or
	 * day is not digits fails (UpdateSummaryPolicy:35-46 logs such a line and skips it).
	 */
	public static String formatDate(int mode, String date)
	{
		if (date == null)
			return "";
		date = date.trim();
		// Every mode except 6 gives the mode-1 blank, modes 2 to 5 and 8 included.
		if (date.length() < 4 || isZero(date))
			return mode == 6 ? "  /    " : "  /  /    ";
		String yyyy = date.substring(0, 4);
		// A yyyy or yyyymm value takes month 01 and day 01.
		int mm = date.length() >= 6 ? toInt(date.substring(4, 6)) : 1;
		String dd = date.length() >= 8 ? date.substring(6, 8) : "01";
		// Only the parts present are checked for digits.
		if (!(yyyy + (date.length() >= 6 ? date.substring(4, 6) : "") + dd).matches("[0-9]+"))
			throw new IllegalArgumentException("not a date: " + date);
		String m2 = two(mm);
		// Month 00 or 13 takes the first name, while m2 still shows the digits.
		int mi = (mm >= 1 && mm <= 12) ? mm - 1 : 0;
		switch (mode) {
		case 0:
			// 25670316 gives 16/03/67.
			return dd + "/" + m2 + "/" + yyyy.substring(2);
		case 2:
			// The day has no leading zero: 05 is written 5.
			return toInt(dd) + " " + MONTH[mi] + " " + yyyy;
		case 3:
			return MONTH[mi] + " " + yyyy;
		case 4:
			return toInt(dd) + " " + MON[mi] + " " + yyyy;
		case 5:
			return toInt(dd) + " " + MON[mi] + " " + yyyy.substring(2);
		case 6:
			return m2 + "/" + yyyy;
		case 8:
			return yyyy + "-" + m2 + "-" + dd;
		// Mode 1 and every unlisted mode give dd/mm/yyyy.
		default:
			return dd + "/" + m2 + "/" + yyyy;
		}
	}

	/** The date n days later (n < 0: earlier); a blank date is given back as it is. */
	public static String nextDay(String date, int n)
	{
		// A value shorter than 4 comes back untouched.
		if (date == null || date.trim().length() < 4)
			return date;
		Calendar c = toCalendar(date);
		// The calendar carries the change across month and year ends.
		c.add(Calendar.DATE, n);
		return fromCalendar(c);
	}

	/** The next month: yyyymm gives yyyymm, yyyymmdd gives yyyymmdd. */
	public static String nextMonth(String date)
	{
		return nextMonth(date, 1);
	}

	/**
	 * Moves a yyyymm or yyyymmdd value n months (n < 0: back); a day past the end of the new month
	 * becomes its last day (20240131 + 1 month = 20240229 in the Christian calendar).
	 */
	public static String nextMonth(String date, int n)
	{
		date = date.trim();
		int y = toInt(date.substring(0, 4));
		// Months are counted from zero so floorDiv gives the year carry: 256701 with n = -1 gives
		// m = -1, year - 1, month 12, so 256612.
		int m = toInt(date.substring(4, 6)) - 1 + n;
		y += floorDiv(m, 12);
		m = m - floorDiv(m, 12) * 12 + 1;
		String ym = four(y) + two(m);
		// A yyyymm value stays yyyymm.
		if (date.length() < 8)
			return ym;
		int d = toInt(date.substring(6, 8));
		int last = dayOfMonth(ym);
		// 25670131 plus one month: February 2567 (2024) has 29 days, so 25670229.
		if (d > last)
			d = last;
		return ym + two(d);
	}

	/** The month before a yyyymm (or yyyymmdd) value. */
	public static String previousMonth(String date)
	{
		return nextMonth(date, -1);
	}

	/** The month before a yymm value, as yymm. */
	public static String previousYYMM(String yymm)
	{
		// "25" makes yymm a Buddhist yyyymm for the carry, then it is cut back: 6701 gives 6612.
		return nextMonth("25" + yymm.substring(0, 4), -1).substring(2, 6);
	}

	/**
	 * Moves a date n years, 29 February becoming 28 February in a common year; a yyyy value gives
	 * yyyy; a blank date is given back as it is.
	 */
	public static String nextYear(String date, int n)
	{
		if (date.trim().length() == 0)
			return date;
		if (date.trim().length() == 4)
			return four(toInt(date.trim()) + n);
		// Years go as 12n months, so the 29 February rule comes from nextMonth.
		return nextMonth(date, 12 * n);
	}

	/** The last day of the month of a date, as yyyymmdd. */
	public static String lastDayOfMonth(String date)
	{
		String ym = date.trim().substring(0, 6);
		return ym + two(dayOfMonth(ym));
	}

	/** Days in the month yyyymm. */
	public static int dayOfMonth(String yyyymm)
	{
		Calendar c = toCalendar(yyyymm.trim().substring(0, 6) + "01");
		// The calendar works on the Christian year, so leap Februarys get 29.
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Days in the month mm of the year yyyy. */
	public static int dayOfMonth(String yyyy, String mm)
	{
		return dayOfMonth(yyyy.trim() + mm.trim());
	}

	/** Days in the month of a date. */
	public static int daysInMonth(String date)
	{
		return dayOfMonth(date.trim().substring(0, 6));
	}

	/** True for a leap year (yyyy in the Buddhist era). */
	public static boolean leapYear(String yyyy)
	{
		// 2567 - 543 = 2024, a leap year.
		int y = toInt(yyyy.trim()) - 543;
		return new GregorianCalendar().isLeapYear(y);
	}

	/** Day of the week: 1 Sunday ... 7 Saturday. */
	public static int dayOfWeek(String date)
	{
		// Uses Calendar's numbering, so Calendar.SATURDAY and SUNDAY compare directly.
		return toCalendar(date).get(Calendar.DAY_OF_WEEK);
	}

	/** Day of the year, 1 for 1 January. */
	public static int julian(String date)
	{
		return toCalendar(date).get(Calendar.DAY_OF_YEAR);
	}

	/** Days from date1 to date2 (negative when date2 is earlier). */
	public static int calDay(String date1, String date2)
	{
		long a = toCalendar(date1).getTimeInMillis();
		long b = toCalendar(date2).getTimeInMillis();
		// Rounding absorbs a daylight-saving hour; 25670101 to 25670201 gives 31.
		return (int) Math.round((b - a) / 86400000.0);
	}

	/**
	 * Days from date1 to date2; the span is also written as whole years into ymd1 (two ASCII
	 * digits) and the days past them into ymd2 (three ASCII digits), as far as each array holds.
	 */
	public static int calDay(String date1, String date2, byte[] ymd1, byte[] ymd2)
	{
		// Whole years come from calyymmdd; days are counted from the last anniversary.
		int years = toInt(calyymmdd(date1, date2).substring(0, 2));
		int days = Math.max(0, calDay(nextYear(date1, years), date2));
		// Days take three digits: 5 gives 005, 45 gives 045.
		byte[] s = (two(years) + (days < 100 ? "0" : "") + two(days)).getBytes();
		for (int i = 0; ymd1 != null && i < ymd1.length && i < 2; i++)
			ymd1[i] = s[i];
		for (int i = 0; ymd2 != null && i < ymd2.length && i < 3; i++)
			ymd2[i] = s[2 + i];
		// Returns all days between the dates, not the days past the years.
		return calDay(date1, date2);
	}

	/**
	 * The span from date1 to date2 as yymmdd: whole years, then whole months, then days
	 * (20240115 to 20240714 gives 000529). An earlier date2 gives 000000.
	 */
	public static String calyymmdd(String date1, String date2)
	{
		date1 = date1.trim();
		date2 = date2.trim();
		// String order matches date order because both are yyyymmdd of the same width.
		if (date2.compareTo(date1) <= 0)
			return "000000";
		// The raw month difference, less one when adding it overshoots date2.
		int months = (toInt(date2.substring(0, 4)) - toInt(date1.substring(0, 4))) * 12
				+ toInt(date2.substring(4, 6)) - toInt(date1.substring(4, 6));
		if (nextMonth(date1, months).compareTo(date2) > 0)
			months--;
		int days = calDay(nextMonth(date1, months), date2);
		return two(months / 12) + two(months % 12) + two(days);
	}

	/** A Buddhist-era date (yyyy..., any length) as Christian era; zero dates stay. */
	public static String toAD(String date)
	{
		return shiftYear(date, -543);
	}

	/** A Christian-era date (yyyy..., any length) as Buddhist era; zero dates stay. */
	public static String toBE(String date)
	{
		return shiftYear(date, 543);
	}

	/** True when the date is Saturday, Sunday or a head-office holiday. */
	public static boolean isHoliday(String date)
	{
		return isHoliday(date, "H");
	}

	/** True when the date is Saturday, Sunday or a holiday of the zone ("H", "B", "P"). */
	public static boolean isHoliday(String date, String zone)
	{
		int w = dayOfWeek(date);
		// Weekends are holidays without reading any table.
		if (w == Calendar.SATURDAY || w == Calendar.SUNDAY)
			return true;
		return inHolidayTable(date, zone);
	}

	/** withWeekend true: as isHoliday(date); false: only the head-office holiday table counts. */
	public static boolean isHoliday(String date, boolean withWeekend)
	{
		if (withWeekend)
			return isHoliday(date, "H");
		// Weekends do not count here.
		return inHolidayTable(date, "H");
	}

	/** The working day n working days after date (n < 0: before), head-office holidays. */
	public static String nextWorkDay(String date, int n)
	{
		return nextWorkDay(date, n, "H");
	}

	/** The working day n working days after date, holidays of the zone. */
	public static String nextWorkDay(String date, int n, String zone)
	{
		int step = n < 0 ? -1 : 1;
		String d = date.trim();
		// i counts only working days; the start date is never counted, and n = 0 returns it even
		// on a holiday.
		for (int i = 0; i < Math.abs(n);) {
			d = nextDay(d, step);
			if (!isHoliday(d, zone))
				i++;
		}
		return d;
	}

	/** As nextWorkDay(date, n); withWeekend false counts Saturdays and Sundays as working days. */
	public static String nextWorkDay(String date, int n, boolean withWeekend)
	{
		int step = n < 0 ? -1 : 1;
		String d = date.trim();
		for (int i = 0; i < Math.abs(n);) {
			d = nextDay(d, step);
			if (!isHoliday(d, withWeekend))
				i++;
		}
		return d;
	}

	/** The first working day of the month of date. */
	public static String firstWorkingDay(String date)
	{
		return firstWorkingDay(date, true);
	}

	public static String firstWorkingDay(String date, boolean withWeekend)
	{
		// Starts at day 01 and steps forward past holidays.
		String d = date.trim().substring(0, 6) + "01";
		while (isHoliday(d, withWeekend))
			d = nextDay(d, 1);
		return d;
	}

	/**
	 * The date that work done on date counts as submitted: the date itself, or the next working
	 * day when it falls on a holiday. The rule is not spelled out by the callers beyond that.
	 */
	public static String getSubmitDate(String date)
	{
		return getSubmitDate(false, date);
	}

	/** nextDay true: the submit date of the day after date. */
	public static String getSubmitDate(boolean nextDay, String date)
	{
		String d = date.trim();
		if (nextDay)
			d = nextDay(d, 1);
		// A working day comes back as it is; head-office holidays apply.
		while (isHoliday(d))
			d = nextDay(d, 1);
		return d;
	}

	/**
	 * The submit date of payDate; an all-zero pay date, or a value that is no full date (GetSaleStruct
	 * passes a branch code here), takes today instead.
	 */
	public static String getSubmitDate(boolean nextDay, String payDate, String today)
	{
		// A value shorter than 8 or all zeros takes today.
		if (payDate == null || payDate.trim().length() < 8 || isZero(payDate.trim()))
			return getSubmitDate(nextDay, today);
		return getSubmitDate(nextDay, payDate);
	}

	/** The half-month accounting period of a date: yyyymm15 up to the 15th, else yyyymm30. */
	public static String getDefaultPeriod(String date)
	{
		date = date.trim();
		// Needs at least 8 characters; day 16 onward gives 30.
		return date.substring(0, 6) + (toInt(date.substring(6, 8)) > 15 ? "30" : "15");
	}

	/** True when printed forms go out as PCL (setting "print.pcl", default false). */
	public static boolean isPCL()
	{
		return "true".equalsIgnoreCase(System.getProperty("print.pcl", "false"));
	}

	static boolean inHolidayTable(String date, String zone)
	{
		Mrecord holi = null;
		try {
			// One table per Buddhist year, as holi2567@cbranch; the key is zone then mmdd.
			holi = Masic.opens("holi" + date.substring(0, 4) + "@cbranch");
			// A missing table or any read error counts as no holiday.
			if (holi == null)
				return false;
			return holi.equal(zone + date.substring(4, 8));
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (holi != null)
					holi.close();
			} catch (Exception e) {
			}
		}
	}

	static String shiftYear(String date, int n)
	{
		if (date == null)
			return date;
		String d = date.trim();
		if (d.length() < 4 || isZero(d))
			return date;
		// 25670316 with -543 gives 20240316; the rest is kept as written.
		return four(toInt(d.substring(0, 4)) + n) + d.substring(4);
	}

	static Calendar toCalendar(String date)
	{
		date = date.trim();
		// GregorianCalendar needs the Christian year.
		int y = toInt(date.substring(0, 4)) - 543;
		int m = date.length() >= 6 ? toInt(date.substring(4, 6)) : 1;
		int d = date.length() >= 8 ? toInt(date.substring(6, 8)) : 1;
		// Noon keeps daylight-saving shifts from moving the day in calDay.
		Calendar c = new GregorianCalendar(y, m - 1, 1, 12, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		// The day is added to the 1st, so an overlong day rolls into the next month.
		c.add(Calendar.DATE, d - 1);
		return c;
	}

	static String fromCalendar(Calendar c)
	{
		return four(c.get(Calendar.YEAR) + 543) + two(c.get(Calendar.MONTH) + 1) + two(c.get(Calendar.DAY_OF_MONTH));
	}

	static boolean isZero(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) != '0' && s.charAt(i) != ' ')
				return false;
		return true;
	}

	static int floorDiv(int a, int b)
	{
		int q = a / b;
		// Rounds toward minus infinity: floorDiv(-1, 12) is -1 where plain division gives 0.
		if ((a % b != 0) && ((a < 0) != (b < 0)))
			q--;
		return q;
	}

	static int toInt(String s)
	{
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			// Non-digits give 0.
			return 0;
		}
	}

	static String two(int n)
	{
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	static String four(int n)
	{
		String s = String.valueOf(n);
		// Pads to four digits: 99 gives 0099.
		while (s.length() < 4)
			s = "0" + s;
		return s;
	}
}
