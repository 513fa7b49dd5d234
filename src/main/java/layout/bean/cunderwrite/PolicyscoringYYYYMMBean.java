/*
 * Holds one policy scoring row as a policyNo and a score, both Strings starting as "", with a
 * copy() that shares the immutable Strings. The score is never parsed here, and Integer.parseInt
 * on a fresh bean's "" would throw NumberFormatException.
 */
package layout.bean.cunderwrite;

// Bean of one policyscoringYYYYMM@cunderwrite row: one String per layout field.
public class PolicyscoringYYYYMMBean {
	private String policyNo = "";
	private String score = "";

	public static PolicyscoringYYYYMMBean newInstance() {
		return new PolicyscoringYYYYMMBean();
	}

	public PolicyscoringYYYYMMBean copy() {
		PolicyscoringYYYYMMBean b = new PolicyscoringYYYYMMBean();
		b.policyNo = policyNo;
		b.score = score;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
