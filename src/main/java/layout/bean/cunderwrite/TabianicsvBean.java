/*
 * Holds seven text values for one row: flagicsv, a policy number, a name prefix with first and
 * last names, a print date and an employee name. Each starts as an empty string, and setters store
 * values as given. copy() duplicates all seven into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one tabianicsv@cunderwrite row: one String per layout field.
public class TabianicsvBean {
	private String flagicsv = "";
	private String policyNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String printDate = "";
	private String employeeName = "";

	public static TabianicsvBean newInstance() {
		return new TabianicsvBean();
	}

	/**
	 * Copies field by field, so a new field needs its own line here or copies keep "" for it.
	 * Strings are immutable, so the copy and the original never share changes.
	 */
	public TabianicsvBean copy() {
		TabianicsvBean b = new TabianicsvBean();
		b.flagicsv = flagicsv;
		b.policyNo = policyNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.printDate = printDate;
		b.employeeName = employeeName;
		return b;
	}

	public String getFlagicsv() {
		return flagicsv;
	}

	public void setFlagicsv(String flagicsv) {
		this.flagicsv = flagicsv;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
