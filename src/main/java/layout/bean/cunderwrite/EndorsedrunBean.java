/*
 * Holds a year and a running value as Strings starting at "", with direct accessors and a copy
 * that duplicates both fields.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedrun@cunderwrite row: one String per layout field.
public class EndorsedrunBean {
	/**
	 * Both values are text; nothing here increments running or checks year.
	 */
	private String year = "";
	private String running = "";

	public static EndorsedrunBean newInstance() {
		return new EndorsedrunBean();
	}

	public EndorsedrunBean copy() {
		EndorsedrunBean b = new EndorsedrunBean();
		b.year = year;
		b.running = running;
		return b;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
