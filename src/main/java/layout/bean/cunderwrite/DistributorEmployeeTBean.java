/*
 * Holds three of the fields found in DistributorEmployeeBean (company code, employee ID and first
 * name) as Strings that start empty. copy duplicates all three into a new, independent bean.
 */
package layout.bean.cunderwrite;

// Bean of one distributorEmployeeT@cunderwrite row: one String per layout field.
public class DistributorEmployeeTBean {
	private String companyCode = "";
	private String employeeID = "";
	private String firstName = "";

	public static DistributorEmployeeTBean newInstance() {
		return new DistributorEmployeeTBean();
	}

	/**
	 * A field added to this class must also be copied here, or the copy leaves it at "".
	 */
	public DistributorEmployeeTBean copy() {
		DistributorEmployeeTBean b = new DistributorEmployeeTBean();
		b.companyCode = companyCode;
		b.employeeID = employeeID;
		b.firstName = firstName;
		return b;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
