/*
 * Holds one risk_assessment@unitlink row as three String fields, all starting as "". copy returns
 * a separate bean with the same three values, and Risk_assessmentRecord converts the bean to and
 * from a Record.
 */
package layout.bean.unitlink;

// Bean of one risk_assessment@unitlink row: one String per layout field.
public class Risk_assessmentBean {
	private String referenceID = "";
	private String assessmentDate = "";
	private String questionSeq = "";

	public static Risk_assessmentBean newInstance() {
		return new Risk_assessmentBean();
	}

	public Risk_assessmentBean copy() {
		Risk_assessmentBean b = new Risk_assessmentBean();
		b.referenceID = referenceID;
		b.assessmentDate = assessmentDate;
		b.questionSeq = questionSeq;
		return b;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getAssessmentDate() {
		return assessmentDate;
	}

	public void setAssessmentDate(String assessmentDate) {
		this.assessmentDate = assessmentDate;
	}

	/**
	 * Kept as text and never converted to a number here, so if compared as Strings "10" sorts
	 * before "2".
	 */
	public String getQuestionSeq() {
		return questionSeq;
	}

	public void setQuestionSeq(String questionSeq) {
		this.questionSeq = questionSeq;
	}
}
