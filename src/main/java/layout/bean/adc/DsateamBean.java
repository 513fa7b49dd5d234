/*
 * Mutable pair of bankCode and teamCode, both text, changed from outside only through setters.
 */
package layout.bean.adc;

// Bean of one dsateam@adc row: one String per layout field.
public class DsateamBean {
	/**
	 * Both fields default to an empty string rather than null.
	 */
	private String bankCode = "";
	private String teamCode = "";

	public static DsateamBean newInstance() {
		return new DsateamBean();
	}

	/**
	 * Returns a new bean holding the same two values; later changes to either bean do not reach
	 * the other.
	 */
	public DsateamBean copy() {
		DsateamBean b = new DsateamBean();
		b.bankCode = bankCode;
		b.teamCode = teamCode;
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
}
