/*
 * Holds a sales ID, a project number and a status as text, each starting as an empty string, so
 * the getters return "" on a fresh bean.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_mainsale@cunderwrite row: one String per layout field.
public class Privilege_mainsaleBean {
	private String salesID = "";
	private String projectNo = "";
	private String status = "";

	public static Privilege_mainsaleBean newInstance() {
		return new Privilege_mainsaleBean();
	}

	/**
	 * Makes a field-by-field copy of the three values. The copy and the original share immutable
	 * Strings but keep separate fields.
	 */
	public Privilege_mainsaleBean copy() {
		Privilege_mainsaleBean b = new Privilege_mainsaleBean();
		b.salesID = salesID;
		b.projectNo = projectNo;
		b.status = status;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(String projectNo) {
		this.projectNo = projectNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
