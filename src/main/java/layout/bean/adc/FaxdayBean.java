/*
 * Mutable pair of text fields; month is not parsed, so its format is whatever a caller sets.
 */
package layout.bean.adc;

// Bean of one faxday@adc row: one String per layout field.
public class FaxdayBean {
	private String month = "";
	private String bankCode = "";

	public static FaxdayBean newInstance() {
		return new FaxdayBean();
	}

	/**
	 * Returns a new bean holding the same two values, unaffected by later changes to this one.
	 */
	public FaxdayBean copy() {
		FaxdayBean b = new FaxdayBean();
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
