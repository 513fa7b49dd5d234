/*
 * Holds period, branch and policyNo of one unpaidYY@cclaim row as Strings that start empty. copy()
 * returns a separate bean whose fields can change without touching the source.
 */
package layout.bean.cclaim;

// Bean of one unpaidYY@cclaim row: one String per layout field.
public class UnpaidYYBean {
	private String period = "";
	private String branch = "";
	private String policyNo = "";

	public static UnpaidYYBean newInstance() {
		return new UnpaidYYBean();
	}

	/**
	 * This method must name every field, since a field left out here stays "" in the copy.
	 */
	public UnpaidYYBean copy() {
		UnpaidYYBean b = new UnpaidYYBean();
		b.period = period;
		b.branch = branch;
		b.policyNo = policyNo;
		return b;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
