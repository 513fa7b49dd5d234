/*
 * Holds two string values of one row; both start empty and the setters take any string.
 */
package layout.bean.adc;

// Bean of one yesidlog@adc row: one String per layout field.
public class YesidlogBean {
	private String bankCode = "";
	private String detail = "";

	public static YesidlogBean newInstance() {
		return new YesidlogBean();
	}

	/**
	 * Copies bankCode and detail into a new bean, so the two can change independently.
	 */
	public YesidlogBean copy() {
		YesidlogBean b = new YesidlogBean();
		b.bankCode = bankCode;
		b.detail = detail;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
