/*
 * Holds one subunitlink@unitlink row as four String fields, each starting as "", with a getter and
 * setter per field. copy returns a separate duplicate, and SubunitlinkRecord converts the bean to
 * and from a Record.
 */
package layout.bean.unitlink;

// Bean of one subunitlink@unitlink row: one String per layout field.
public class SubunitlinkBean {
	private String policyNo = "";
	private String premiumType = "";
	private String sum = "";
	private String premium = "";

	public static SubunitlinkBean newInstance() {
		return new SubunitlinkBean();
	}

	public SubunitlinkBean copy() {
		SubunitlinkBean b = new SubunitlinkBean();
		b.policyNo = policyNo;
		b.premiumType = premiumType;
		b.sum = sum;
		b.premium = premium;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPremiumType() {
		return premiumType;
	}

	public void setPremiumType(String premiumType) {
		this.premiumType = premiumType;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * sum and premium are both text that nothing here parses, so a fresh bean holds "" in each,
	 * not 0.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}
}
