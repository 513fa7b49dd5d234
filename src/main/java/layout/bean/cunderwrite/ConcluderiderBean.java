/*
 * Holds two text values of one row, both starting as empty strings, with plain accessors and a
 * copy method. The copy duplicates both fields, and setters store any argument unchecked, null
 * included.
 */
package layout.bean.cunderwrite;

// Bean of one concluderider@cunderwrite row: one String per layout field.
public class ConcluderiderBean {
	private String policyNo = "";
	private String riderType = "";

	public static ConcluderiderBean newInstance() {
		return new ConcluderiderBean();
	}

	public ConcluderiderBean copy() {
		ConcluderiderBean b = new ConcluderiderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
