/*
 * Holds one row's four values as mutable String fields that start as the empty string. It offers a
 * factory, a field-by-field copy, and accessors that store and return values without any check.
 */
package layout.bean.cbranch;

// Bean of one lapseYYYYMM@cbranch row: one String per layout field.
public class LapseYYYYMMBean {
	private String branch = "";
	private String salesID = "";
	private String policyNo = "";
	private String regionCode = "";

	public static LapseYYYYMMBean newInstance() {
		return new LapseYYYYMMBean();
	}

	/**
	 * Copies all four fields into a new bean. Strings are immutable, so the two beans change
	 * independently afterwards.
	 */
	public LapseYYYYMMBean copy() {
		LapseYYYYMMBean b = new LapseYYYYMMBean();
		b.branch = branch;
		b.salesID = salesID;
		b.policyNo = policyNo;
		b.regionCode = regionCode;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
}
