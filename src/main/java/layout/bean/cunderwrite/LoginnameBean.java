package layout.bean.cunderwrite;

// Bean of one loginname@cunderwrite row: one String per layout field.
public class LoginnameBean {
	private String loginName = "";
	private String employeeNo = "";
	private String password = "";

	public static LoginnameBean newInstance() {
		return new LoginnameBean();
	}

	public LoginnameBean copy() {
		LoginnameBean b = new LoginnameBean();
		b.loginName = loginName;
		b.employeeNo = employeeNo;
		b.password = password;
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
}
