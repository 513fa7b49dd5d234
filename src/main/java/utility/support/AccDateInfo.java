package utility.support;

/**
 * Accounting periods of the service files: half months ending on day 15 or 30 (every month,
 * February included). A period is written like the date it comes from: yyyymmdd gives
 * yyyymm15/yyyymm30, and yymmdd forms stay yymmdd.
 */
public class AccDateInfo {

	/** The accounting period holding date (yyyymmdd): day 1-15 gives day 15, later days give 30. */
	public static String checkAccDate(String date)
	{
		String d = date == null ? "" : date.trim();
		// Anything shorter than 6 characters comes back trimmed, unchanged.
		if (d.length() < 6)
			return d;
		// A value with no day counts as day 1, so it falls in the 15 period.
		int day = d.length() >= 8 ? toInt(d.substring(6, 8)) : 1;
		// 25670316 gives 25670330; 25670315 gives 25670315.
		return d.substring(0, 6) + (day > 15 ? "30" : "15");
	}

	/** The period after accDate (yyyymmdd or yymmdd). */
	public static String nextAccDate(String accDate)
	{
		String d = accDate.trim();
		int n = d.length();
		// The year is everything before mmdd, so it has two or four digits.
		String year = d.substring(0, n - 4);
		int month = toInt(d.substring(n - 4, n - 2));
		// A 15 period moves to 30 of the same month; anything else moves to 15 of the next:
		// 25671230 gives 25680115.
		if (d.endsWith("15"))
			return d.substring(0, n - 2) + "30";
		month++;
		if (month > 12) {
			month = 1;
			year = step(year, 1);
		}
		return year + two(month) + "15";
	}

	/** The period before accDate (yyyymmdd or yymmdd). */
	public static String previousAccDate(String accDate)
	{
		String d = accDate.trim();
		int n = d.length();
		String year = d.substring(0, n - 4);
		int month = toInt(d.substring(n - 4, n - 2));
		// A 30 period moves to 15 of the same month; anything else to 30 of the month before:
		// 25680115 gives 25671230.
		if (d.endsWith("30"))
			return d.substring(0, n - 2) + "15";
		month--;
		if (month < 1) {
			month = 12;
			year = step(year, -1);
		}
		return year + two(month) + "30";
	}

	static String step(String year, int by)
	{
		// Two-digit years wrap: 100 is added and the last two digits kept, so 99 + 1 gives 00 and
		// 00 - 1 gives 99.
		String s = String.valueOf(toInt(year) + by + (year.length() == 2 ? 100 : 0));
		return s.substring(s.length() - year.length());
	}

	static String two(int i)
	{
		return i < 10 ? "0" + i : String.valueOf(i);
	}

	static int toInt(String s)
	{
		try {
			return Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}
}
