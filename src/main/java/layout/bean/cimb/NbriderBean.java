/*
 * Holds the four text fields of a rider row, each defaulting to "". The amounts sum and premium
 * are plain Strings, so this class does no arithmetic, rounding or numeric validation on them.
 */
package layout.bean.cimb;

// Bean of one nbrider@cimb row: one String per layout field.
public class NbriderBean {
	private String tempPolicyNo = "";
	private String contract = "";
	private String sum = "";
	private String premium = "";

	public static NbriderBean newInstance() {
		return new NbriderBean();
	}

	/**
	 * Copies all four fields. A new field left out here would reset to "" in every copy.
	 */
	public NbriderBean copy() {
		NbriderBean b = new NbriderBean();
		b.tempPolicyNo = tempPolicyNo;
		b.contract = contract;
		b.sum = sum;
		b.premium = premium;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * Stores the text unchanged. For example, "1e6" is accepted, and no check ties it to premium.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	/**
	 * Premium is set independently of sum. Nothing here works one out from the other.
	 */
	public void setPremium(String premium) {
		this.premium = premium;
	}
}
