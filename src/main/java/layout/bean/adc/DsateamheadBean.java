/*
 * Mutable pair of text fields, bankCode and teamHeadNo, set only through setters with no checks.
 */
package layout.bean.adc;

// Bean of one dsateamhead@adc row: one String per layout field.
public class DsateamheadBean {
	/**
	 * Both start as empty strings, so an unset bean reads back "" rather than null.
	 */
	private String bankCode = "";
	private String teamHeadNo = "";

	public static DsateamheadBean newInstance() {
		return new DsateamheadBean();
	}

	/**
	 * Returns an independent bean with the same two values.
	 */
	public DsateamheadBean copy() {
		DsateamheadBean b = new DsateamheadBean();
		b.bankCode = bankCode;
		b.teamHeadNo = teamHeadNo;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTeamHeadNo() {
		return teamHeadNo;
	}

	public void setTeamHeadNo(String teamHeadNo) {
		this.teamHeadNo = teamHeadNo;
	}
}
