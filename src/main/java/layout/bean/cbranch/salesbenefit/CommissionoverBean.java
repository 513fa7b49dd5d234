/*
 * Keeps tempPolicyNo, policyNo and userID of one commissionover@cbranch row as Strings that start
 * empty. Setters store any value unchecked, null included. copy builds a new bean carrying the
 * same three values, so later setters on either bean leave the other unchanged.
 */
package layout.bean.cbranch.salesbenefit;

// Bean of one commissionover@cbranch row: one String per layout field.
public class CommissionoverBean {
	private String tempPolicyNo = "";
	private String policyNo = "";
	private String userID = "";

	public static CommissionoverBean newInstance() {
		return new CommissionoverBean();
	}

	public CommissionoverBean copy() {
		CommissionoverBean b = new CommissionoverBean();
		b.tempPolicyNo = tempPolicyNo;
		b.policyNo = policyNo;
		b.userID = userID;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
