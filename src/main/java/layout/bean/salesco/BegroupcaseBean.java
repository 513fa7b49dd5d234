/*
 * Holds month, row and policyNo as text for one begroupcase entry; all start as "" and copy makes
 * an independent duplicate.
 */
package layout.bean.salesco;

// Bean of one begroupcase@salesco row: one String per layout field.
public class BegroupcaseBean {
	private String month = "";
	/**
	 * row and month are stored as text; nothing here converts them to numbers or checks a range.
	 */
	private String row = "";
	private String policyNo = "";

	public static BegroupcaseBean newInstance() {
		return new BegroupcaseBean();
	}

	public BegroupcaseBean copy() {
		BegroupcaseBean b = new BegroupcaseBean();
		b.month = month;
		b.row = row;
		b.policyNo = policyNo;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getRow() {
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
