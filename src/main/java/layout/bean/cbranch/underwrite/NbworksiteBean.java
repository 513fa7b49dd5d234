/*
 * Stores the tempPolicyNo, worksiteCode and purchaseType of an nbworksite@cbranch row as Strings
 * that start as "". The setters store any value unchecked, and copy builds an independent bean
 * from the same three values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbworksite@cbranch row: one String per layout field.
public class NbworksiteBean {
	private String tempPolicyNo = "";
	private String worksiteCode = "";
	private String purchaseType = "";

	public static NbworksiteBean newInstance() {
		return new NbworksiteBean();
	}

	/**
	 * Because Strings are immutable, sharing references is enough: later setter calls on the copy
	 * never reach this bean.
	 */
	public NbworksiteBean copy() {
		NbworksiteBean b = new NbworksiteBean();
		b.tempPolicyNo = tempPolicyNo;
		b.worksiteCode = worksiteCode;
		b.purchaseType = purchaseType;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getWorksiteCode() {
		return worksiteCode;
	}

	public void setWorksiteCode(String worksiteCode) {
		this.worksiteCode = worksiteCode;
	}

	public String getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}
}
