/*
 * Mutable three-field holder set through setters; newInstance matches the public no-argument
 * constructor.
 */
package layout.bean.adc;

// Bean of one dsamember@adc row: one String per layout field.
public class DsamemberBean {
	/**
	 * Empty-string defaults keep getters from returning null on a new bean.
	 */
	private String bankCode = "";
	private String teamCode = "";
	private String employeeID = "";

	public static DsamemberBean newInstance() {
		return new DsamemberBean();
	}

	/**
	 * Copies bankCode, teamCode and employeeID into a fresh, independent bean.
	 */
	public DsamemberBean copy() {
		DsamemberBean b = new DsamemberBean();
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
