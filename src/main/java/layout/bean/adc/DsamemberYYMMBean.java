/*
 * Holds the same three fields as DsamemberBean in a distinct class, so one cannot stand in for the
 * other without copying values across.
 */
package layout.bean.adc;

// Bean of one dsamemberYYMM@adc row: one String per layout field.
public class DsamemberYYMMBean {
	/**
	 * Fields start as empty strings, so a fresh bean never reads back null.
	 */
	private String bankCode = "";
	private String teamCode = "";
	private String employeeID = "";

	public static DsamemberYYMMBean newInstance() {
		return new DsamemberYYMMBean();
	}

	/**
	 * Field-by-field copy that gives an independent bean.
	 */
	public DsamemberYYMMBean copy() {
		DsamemberYYMMBean b = new DsamemberYYMMBean();
		b.bankCode = bankCode;
		b.teamCode = teamCode;
		b.employeeID = employeeID;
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

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
