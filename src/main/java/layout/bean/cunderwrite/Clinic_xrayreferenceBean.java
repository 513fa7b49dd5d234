/*
 * Two String fields, year and running, with accessors, a factory and a copy; it does no counting
 * itself.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_xrayreference@cunderwrite row: one String per layout field.
public class Clinic_xrayreferenceBean {
	private String year = "";
	private String running = "";

	public static Clinic_xrayreferenceBean newInstance() {
		return new Clinic_xrayreferenceBean();
	}

	/**
	 * Copies both fields, giving an independent bean because Strings are immutable.
	 */
	public Clinic_xrayreferenceBean copy() {
		Clinic_xrayreferenceBean b = new Clinic_xrayreferenceBean();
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
