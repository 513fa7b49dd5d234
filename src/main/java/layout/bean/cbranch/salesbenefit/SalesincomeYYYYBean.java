/*
 * Holds branch and depositNo of one salesincomeYYYY@cbranch row as Strings that default to "".
 * copy returns a separate bean with both values, so either bean can change without affecting the
 * other.
 */
package layout.bean.cbranch.salesbenefit;

// Bean of one salesincomeYYYY@cbranch row: one String per layout field.
public class SalesincomeYYYYBean {
	private String branch = "";
	private String depositNo = "";

	public static SalesincomeYYYYBean newInstance() {
		return new SalesincomeYYYYBean();
	}

	public SalesincomeYYYYBean copy() {
		SalesincomeYYYYBean b = new SalesincomeYYYYBean();
		b.branch = branch;
		b.depositNo = depositNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getDepositNo() {
		return depositNo;
	}

	public void setDepositNo(String depositNo) {
		this.depositNo = depositNo;
	}
}
