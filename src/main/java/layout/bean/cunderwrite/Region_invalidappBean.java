/*
 * Stores a tempPolicyNo and a seqNo as Strings that default to "". seqNo is text, not a number,
 * and copy returns a separate bean with both values.
 */
package layout.bean.cunderwrite;

// Bean of one region_invalidapp@cunderwrite row: one String per layout field.
public class Region_invalidappBean {
	private String tempPolicyNo = "";
	private String seqNo = "";

	public static Region_invalidappBean newInstance() {
		return new Region_invalidappBean();
	}

	public Region_invalidappBean copy() {
		Region_invalidappBean b = new Region_invalidappBean();
		b.tempPolicyNo = tempPolicyNo;
		b.seqNo = seqNo;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
