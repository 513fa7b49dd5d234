/*
 * Mutable three-field holder. month is plain text with no date parsing, so the caller sets its
 * format.
 */
package layout.bean.adc;

// Bean of one dsateamtarget@adc row: one String per layout field.
public class DsateamtargetBean {
	/**
	 * All three fields default to an empty string, so getters never return null unless a setter
	 * stored it.
	 */
	private String bankCode = "";
	private String teamCode = "";
	private String month = "";

	public static DsateamtargetBean newInstance() {
		return new DsateamtargetBean();
	}

	/**
	 * Copies all three fields into an independent bean.
	 */
	public DsateamtargetBean copy() {
		DsateamtargetBean b = new DsateamtargetBean();
		b.bankCode = bankCode;
		b.teamCode = teamCode;
		b.month = month;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
