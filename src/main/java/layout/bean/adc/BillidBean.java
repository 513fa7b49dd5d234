/*
 * Holds a bank code and a running value as mutable Strings that start empty, with a factory and a
 * copy method.
 */
package layout.bean.adc;

// Bean of one billid@adc row: one String per layout field.
public class BillidBean {
	private String bankCode = "";
	/**
	 * Stored as text; this bean neither increments nor checks it.
	 */
	private String running = "";

	public static BillidBean newInstance() {
		return new BillidBean();
	}

	public BillidBean copy() {
		BillidBean b = new BillidBean();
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
