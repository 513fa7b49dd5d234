/*
 * Holds an edit date, an edit time, a username and a date as mutable Strings that start empty.
 * newInstance gives a blank bean, and copy gives an independent duplicate.
 */
package layout.bean.adc;

// Bean of one dailysubmitYYMM@adc row: one String per layout field.
public class DailysubmitYYMMBean {
	/**
	 * The date and time values are plain text, unparsed and unchecked, so their format depends on
	 * the caller.
	 */
	private String dateEdit = "";
	private String timeEdit = "";
	private String username = "";
	private String date = "";

	public static DailysubmitYYMMBean newInstance() {
		return new DailysubmitYYMMBean();
	}

	/**
	 * Copies all four fields. A field added to the class must also be added here.
	 */
	public DailysubmitYYMMBean copy() {
		DailysubmitYYMMBean b = new DailysubmitYYMMBean();
		b.dateEdit = dateEdit;
		b.timeEdit = timeEdit;
		b.username = username;
		b.date = date;
		return b;
	}

	public String getDateEdit() {
		return dateEdit;
	}

	public void setDateEdit(String dateEdit) {
		this.dateEdit = dateEdit;
	}

	public String getTimeEdit() {
		return timeEdit;
	}

	public void setTimeEdit(String timeEdit) {
		this.timeEdit = timeEdit;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
