/*
 * Carries an employee ID and a password as plain Strings that start empty; setters store whatever
 * is passed without checking, and copy() duplicates both values into a new bean.
 */
package layout.bean.adc;

// Bean of one loginbay@adc row: one String per layout field.
public class LoginbayBean {
	private String employeeID = "";
	private String password = "";

	public static LoginbayBean newInstance() {
		return new LoginbayBean();
	}

	/**
	 * Setting the password on the copy leaves this bean's password as it was.
	 */
	public LoginbayBean copy() {
		LoginbayBean b = new LoginbayBean();
		b.employeeID = employeeID;
		b.password = password;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
