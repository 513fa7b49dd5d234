/*
 * Holds one password@cunderwrite row as three Strings, employeeNo, userName and reserve, each
 * starting as "". The values are stored unchanged, with no checks.
 */
package layout.bean.cunderwrite;

// Bean of one password@cunderwrite row: one String per layout field.
public class PasswordBean {
	private String employeeNo = "";
	private String userName = "";
	private String reserve = "";

	public static PasswordBean newInstance() {
		return new PasswordBean();
	}

	/**
	 * Copies the three fields into a new bean; later edits to either bean stay separate.
	 */
	public PasswordBean copy() {
		PasswordBean b = new PasswordBean();
		b.employeeNo = employeeNo;
		b.userName = userName;
		b.reserve = reserve;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
