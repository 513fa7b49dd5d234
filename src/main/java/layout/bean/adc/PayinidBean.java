/*
 * Pairs a bank code with a running value, both Strings that start empty; copy() gives a new bean
 * holding the same pair.
 */
package layout.bean.adc;

// Bean of one payinid@adc row: one String per layout field.
public class PayinidBean {
	private String bankCode = "";
	/**
	 * Stored as text, so any counting on it is done by callers, not here.
	 */
	private String running = "";

	public static PayinidBean newInstance() {
		return new PayinidBean();
	}

	public PayinidBean copy() {
		PayinidBean b = new PayinidBean();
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
