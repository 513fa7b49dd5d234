/*
 * Holds the six randomapp values as Strings that each start as "", so a bean from newInstance
 * returns "" from every getter until a setter runs. The setters store whatever they are given,
 * null included. copy returns a second bean that holds the same six values.
 */
package layout.bean.cunderwrite;

// Bean of one randomapp@cunderwrite row: one String per layout field.
public class RandomappBean {
	private String section = "";
	private String policyPeriod = "";
	private String employeeID = "";
	private String branch = "";
	private String typeOfPolicy = "";
	/**
	 * count is kept as text like every other field, and nothing here parses it as a number, so any
	 * conversion is the caller's job.
	 */
	private String count = "";

	public static RandomappBean newInstance() {
		return new RandomappBean();
	}

	public RandomappBean copy() {
		RandomappBean b = new RandomappBean();
		b.section = section;
		b.policyPeriod = policyPeriod;
		b.employeeID = employeeID;
		b.branch = branch;
		b.typeOfPolicy = typeOfPolicy;
		b.count = count;
		return b;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getPolicyPeriod() {
		return policyPeriod;
	}

	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
