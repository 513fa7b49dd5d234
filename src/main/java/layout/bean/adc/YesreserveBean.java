/*
 * Holds two string values of one row, each starting empty, with unchecked setters.
 */
package layout.bean.adc;

// Bean of one yesreserve@adc row: one String per layout field.
public class YesreserveBean {
	private String tempPolicyNo = "";
	private String seqNo = "";

	public static YesreserveBean newInstance() {
		return new YesreserveBean();
	}

	/**
	 * Copies tempPolicyNo and seqNo; later setter calls on the copy leave this bean as it was.
	 */
	public YesreserveBean copy() {
		YesreserveBean b = new YesreserveBean();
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
