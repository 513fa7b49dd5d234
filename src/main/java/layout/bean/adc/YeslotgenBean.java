/*
 * Holds three string values of one row with empty defaults, direct accessors and a copy method.
 */
package layout.bean.adc;

// Bean of one yeslotgen@adc row: one String per layout field.
public class YeslotgenBean {
	private String bankCode = "";
	private String yy = "";
	/**
	 * running is held as a string; nothing in this class parses or changes it, so any counting on
	 * it is done by callers.
	 */
	private String running = "";

	public static YeslotgenBean newInstance() {
		return new YeslotgenBean();
	}

	/**
	 * Copies all three fields into a new bean.
	 */
	public YeslotgenBean copy() {
		YeslotgenBean b = new YeslotgenBean();
		b.bankCode = bankCode;
		b.yy = yy;
		b.running = running;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getYy() {
		return yy;
	}

	public void setYy(String yy) {
		this.yy = yy;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
