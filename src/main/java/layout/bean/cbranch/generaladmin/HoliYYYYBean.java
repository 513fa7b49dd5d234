/*
 * Holds the zone, month and day of one holiYYYY@cbranch row as Strings that default to "" and get
 * no range checks, so a month such as "13" is stored as given. copy returns an independent bean
 * holding all three values.
 */
package layout.bean.cbranch.generaladmin;

// Bean of one holiYYYY@cbranch row: one String per layout field.
public class HoliYYYYBean {
	private String zone = "";
	private String monthOfYear = "";
	private String dayOfMonth = "";

	public static HoliYYYYBean newInstance() {
		return new HoliYYYYBean();
	}

	public HoliYYYYBean copy() {
		HoliYYYYBean b = new HoliYYYYBean();
		b.zone = zone;
		b.monthOfYear = monthOfYear;
		b.dayOfMonth = dayOfMonth;
		return b;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getMonthOfYear() {
		return monthOfYear;
	}

	public void setMonthOfYear(String monthOfYear) {
		this.monthOfYear = monthOfYear;
	}

	public String getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}
}
