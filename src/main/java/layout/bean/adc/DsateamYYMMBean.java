/*
 * Holds the same two fields as DsateamBean in a separate class, so each type is copied or
 * converted on its own.
 */
package layout.bean.adc;

// Bean of one dsateamYYMM@adc row: one String per layout field.
public class DsateamYYMMBean {
	/**
	 * With empty-string defaults, getters return "" until a setter runs.
	 */
	private String bankCode = "";
	private String teamCode = "";

	public static DsateamYYMMBean newInstance() {
		return new DsateamYYMMBean();
	}

	/**
	 * Copies both fields into a new, independent bean.
	 */
	public DsateamYYMMBean copy() {
		DsateamYYMMBean b = new DsateamYYMMBean();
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
