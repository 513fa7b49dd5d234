/*
 * Pairs a month with a bank code, both Strings that start empty; copy() gives a new bean with the
 * same two values.
 */
package layout.bean.adc;

// Bean of one rawfilemonth@adc row: one String per layout field.
public class RawfilemonthBean {
	/**
	 * The month is free text; no range such as 1 to 12 is enforced.
	 */
	private String month = "";
	private String bankCode = "";

	public static RawfilemonthBean newInstance() {
		return new RawfilemonthBean();
	}

	public RawfilemonthBean copy() {
		RawfilemonthBean b = new RawfilemonthBean();
		b.month = month;
		b.bankCode = bankCode;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
