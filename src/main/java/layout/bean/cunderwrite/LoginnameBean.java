/*
 * Holds one loginname row as six String fields that start empty: the loginName and employeeNo
 * keys, a password, and a name split into preName, firstName and lastName. Beans are filled by
 * setters and converted to or from Records by LoginnameRecord.
 */
package layout.bean.cunderwrite;

// Bean of one loginname@cunderwrite row: one String per layout field.
public class LoginnameBean {
	private String loginName = "";
	private String employeeNo = "";
	private String password = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";

	public static LoginnameBean newInstance() {
		return new LoginnameBean();
	}

	/**
	 * Copies all six fields into a new bean. Setter calls on either bean afterwards leave the
	 * other unchanged.
	 */
	public LoginnameBean copy() {
		LoginnameBean b = new LoginnameBean();
		b.loginName = loginName;
		b.employeeNo = employeeNo;
		b.password = password;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		return b;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
