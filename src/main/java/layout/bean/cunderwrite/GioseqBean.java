/*
 * Three-field String bean for one gioseq@cunderwrite row, holding an id number, a sequence number
 * and a policy number, each starting as "".
 */
package layout.bean.cunderwrite;

// Bean of one gioseq@cunderwrite row: one String per layout field.
public class GioseqBean {
	private String idNo = "";
	private String seqNo = "";
	private String policyNo = "";

	public static GioseqBean newInstance() {
		return new GioseqBean();
	}

	/**
	 * Field-by-field copy; Strings are immutable, so the two beans can then be changed
	 * independently.
	 */
	public GioseqBean copy() {
		GioseqBean b = new GioseqBean();
		b.idNo = idNo;
		b.seqNo = seqNo;
		b.policyNo = policyNo;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
