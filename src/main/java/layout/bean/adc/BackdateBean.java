package layout.bean.adc;

// Bean of one backdate@adc row: one String per layout field.
public class BackdateBean {
	/**
	 * This is raw text. An untouched bean returns an empty string rather than null.
	 */
	private String backDate = "";

	public static BackdateBean newInstance() {
		return new BackdateBean();
	}

	public BackdateBean copy() {
		BackdateBean b = new BackdateBean();
		b.backDate = backDate;
		return b;
	}

	public String getBackDate() {
		return backDate;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}
}
