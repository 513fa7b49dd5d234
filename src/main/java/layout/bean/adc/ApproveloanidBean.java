/*
 * Holds a bankCode and a running value for one approveloanid@adc row, both as text that starts
 * empty. running is a String, so nothing here increments it, and copy duplicates both values.
 */
package layout.bean.adc;

// Bean of one approveloanid@adc row: one String per layout field.
public class ApproveloanidBean {
	private String bankCode = "";
	private String running = "";

	public static ApproveloanidBean newInstance() {
		return new ApproveloanidBean();
	}

	public ApproveloanidBean copy() {
		ApproveloanidBean b = new ApproveloanidBean();
		b.bankCode = bankCode;
		b.running = running;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
