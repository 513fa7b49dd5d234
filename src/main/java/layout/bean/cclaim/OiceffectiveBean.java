/*
 * Holds the two fields of an oiceffective@cclaim row as Strings that start empty, so a new bean
 * returns "" rather than null until a setter stores null.
 */
package layout.bean.cclaim;

// Bean of one oiceffective@cclaim row: one String per layout field.
public class OiceffectiveBean {
	private String policyNo = "";
	private String effectiveDate = "";

	public static OiceffectiveBean newInstance() {
		return new OiceffectiveBean();
	}

	/**
	 * Copies each field in turn; Strings are immutable, so a later setter call on either bean
	 * leaves the other unchanged.
	 */
	public OiceffectiveBean copy() {
		OiceffectiveBean b = new OiceffectiveBean();
		b.policyNo = policyNo;
		b.effectiveDate = effectiveDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
