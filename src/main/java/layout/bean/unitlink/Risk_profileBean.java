/*
 * Holds one risk_profile@unitlink row as three String fields starting at "". Risk_profileRecord
 * converts it to and from a Record, and copy gives a separate duplicate.
 */
package layout.bean.unitlink;

// Bean of one risk_profile@unitlink row: one String per layout field.
public class Risk_profileBean {
	private String referenceID = "";
	private String riskScore = "";
	private String assessmentDate = "";

	public static Risk_profileBean newInstance() {
		return new Risk_profileBean();
	}

	public Risk_profileBean copy() {
		Risk_profileBean b = new Risk_profileBean();
		b.referenceID = referenceID;
		b.riskScore = riskScore;
		b.assessmentDate = assessmentDate;
		return b;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getRiskScore() {
		return riskScore;
	}

	/**
	 * riskScore is kept as text and not parsed here; a fresh bean holds "" for it, not 0.
	 */
	public void setRiskScore(String riskScore) {
		this.riskScore = riskScore;
	}

	public String getAssessmentDate() {
		return assessmentDate;
	}

	public void setAssessmentDate(String assessmentDate) {
		this.assessmentDate = assessmentDate;
	}
}
