/*
 * Four String fields with getters and setters, a factory and a copy; year, month and running are
 * text, not numbers.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickrun@cunderwrite row: one String per layout field.
public class Clinic_sickrunBean {
	private String checkType = "";
	private String year = "";
	private String month = "";
	/**
	 * The class never increments running; a caller must parse the text, change it and write it
	 * back with setRunning.
	 */
	private String running = "";

	public static Clinic_sickrunBean newInstance() {
		return new Clinic_sickrunBean();
	}

	public Clinic_sickrunBean copy() {
		Clinic_sickrunBean b = new Clinic_sickrunBean();
		b.checkType = checkType;
		b.year = year;
		b.month = month;
		b.running = running;
		return b;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
