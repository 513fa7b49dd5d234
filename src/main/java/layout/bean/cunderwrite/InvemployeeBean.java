/*
 * Holds nine text values of one row, each starting as an empty string. Accessors pass values
 * through untouched, and copy gives an independent bean holding the same nine values.
 */
package layout.bean.cunderwrite;

// Bean of one invemployee@cunderwrite row: one String per layout field.
public class InvemployeeBean {
	private String employeeNo = "";
	/**
	 * preName, firstName and lastName are kept apart; the bean does no joining or trimming.
	 */
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String position = "";
	private String accountNo = "";
	/**
	 * address1 and address2 are two separate text fields; nothing here splits or merges a value
	 * across them.
	 */
	private String address1 = "";
	private String address2 = "";
	/**
	 * sumInControl is text, not a number; any arithmetic on it needs parsing by the caller.
	 */
	private String sumInControl = "";

	public static InvemployeeBean newInstance() {
		return new InvemployeeBean();
	}

	/**
	 * Assigns all nine fields; sharing String references is enough since strings are immutable.
	 */
	public InvemployeeBean copy() {
		InvemployeeBean b = new InvemployeeBean();
		b.employeeNo = employeeNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.position = position;
		b.accountNo = accountNo;
		b.address1 = address1;
		b.address2 = address2;
		b.sumInControl = sumInControl;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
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

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getSumInControl() {
		return sumInControl;
	}

	public void setSumInControl(String sumInControl) {
		this.sumInControl = sumInControl;
	}
}
