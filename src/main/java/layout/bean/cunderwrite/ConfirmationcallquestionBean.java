/*
 * Holds four text values of one row, each starting as the empty string, with a getter and setter
 * per field and a copy method.
 */
package layout.bean.cunderwrite;

// Bean of one confirmationcallquestion@cunderwrite row: one String per layout field.
public class ConfirmationcallquestionBean {
	private String policyNo = "";
	private String questionMain = "";
	private String questionSub = "";
	private String ans = "";

	public static ConfirmationcallquestionBean newInstance() {
		return new ConfirmationcallquestionBean();
	}

	/**
	 * Copies each of the four fields into a fresh bean; String values are immutable, so the two
	 * beans can then change independently.
	 */
	public ConfirmationcallquestionBean copy() {
		ConfirmationcallquestionBean b = new ConfirmationcallquestionBean();
		b.policyNo = policyNo;
		b.questionMain = questionMain;
		b.questionSub = questionSub;
		b.ans = ans;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getQuestionMain() {
		return questionMain;
	}

	public void setQuestionMain(String questionMain) {
		this.questionMain = questionMain;
	}

	public String getQuestionSub() {
		return questionSub;
	}

	public void setQuestionSub(String questionSub) {
		this.questionSub = questionSub;
	}

	public String getAns() {
		return ans;
	}

	/**
	 * Stores the argument as given; passing null replaces the empty default and getAns then
	 * returns null.
	 */
	public void setAns(String ans) {
		this.ans = ans;
	}
}
