/*
 * Holds the same two fields as DsateamheadBean but as its own type, so values pass between them
 * only by copying field by field.
 */
package layout.bean.adc;

// Bean of one dsateamheadYYMM@adc row: one String per layout field.
public class DsateamheadYYMMBean {
	/**
	 * Fields default to an empty string rather than null.
	 */
	private String bankCode = "";
	private String teamHeadNo = "";

	public static DsateamheadYYMMBean newInstance() {
		return new DsateamheadYYMMBean();
	}

	/**
	 * Copies both values into a fresh bean.
	 */
	public DsateamheadYYMMBean copy() {
		DsateamheadYYMMBean b = new DsateamheadYYMMBean();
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
