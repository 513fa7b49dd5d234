/*
 * Holds six String fields, each "" until set; group, department, division and work are kept as
 * separate texts and nothing here checks that they fit together or match orgCode.
 */
package layout.bean.srvpayroll;

// Bean of one tlorganize@srvpayroll row: one String per layout field.
public class TlorganizeBean {
	private String group = "";
	private String department = "";
	private String division = "";
	private String work = "";
	private String orgCode = "";
	private String name = "";

	public static TlorganizeBean newInstance() {
		return new TlorganizeBean();
	}

	/**
	 * Copies all six fields; because Strings are immutable, setting a field on the copy never
	 * changes this bean, and a field added later must be listed here too or it comes back as "".
	 */
	public TlorganizeBean copy() {
		TlorganizeBean b = new TlorganizeBean();
		b.group = group;
		b.department = department;
		b.division = division;
		b.work = work;
		b.orgCode = orgCode;
		b.name = name;
		return b;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getWork() {
		return work;
	}

	public void setWork(String work) {
		this.work = work;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
