/*
 * Carries the six text fields of one postconcluderider@cunderwrite row, and its Record is built
 * and read by passing the bean to BeanRecord. Each field begins as an empty string. copy makes an
 * independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one postconcluderider@cunderwrite row: one String per layout field.
public class PostconcluderiderBean {
	/**
	 * Defaults of "" keep the getters from returning null until a setter is handed null. premium
	 * is stored as text like the rest, with no numeric check.
	 */
	private String policyNo = "";
	private String concludeDate = "";
	private String concludeType = "";
	private String riderType = "";
	private String premium = "";
	private String endorseNo = "";

	public static PostconcluderiderBean newInstance() {
		return new PostconcluderiderBean();
	}

	/**
	 * Copies all six fields into a new bean. Because the values are immutable Strings, later
	 * setter calls on either bean do not affect the other. A new field must also be added here.
	 */
	public PostconcluderiderBean copy() {
		PostconcluderiderBean b = new PostconcluderiderBean();
		b.policyNo = policyNo;
		b.concludeDate = concludeDate;
		b.concludeType = concludeType;
		b.riderType = riderType;
		b.premium = premium;
		b.endorseNo = endorseNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getConcludeDate() {
		return concludeDate;
	}

	public void setConcludeDate(String concludeDate) {
		this.concludeDate = concludeDate;
	}

	public String getConcludeType() {
		return concludeType;
	}

	public void setConcludeType(String concludeType) {
		this.concludeType = concludeType;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}
}
