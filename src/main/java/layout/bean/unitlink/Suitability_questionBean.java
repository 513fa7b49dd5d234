/*
 * Holds one suitability_question@unitlink row as two String fields, both starting as "", with a
 * getter and a setter for each.
 */
package layout.bean.unitlink;

// Bean of one suitability_question@unitlink row: one String per layout field.
public class Suitability_questionBean {
	private String testID = "";
	private String questionSeq = "";

	public static Suitability_questionBean newInstance() {
		return new Suitability_questionBean();
	}

	/**
	 * Both fields are copied by reference, and because Strings cannot change the two beans stay
	 * independent.
	 */
	public Suitability_questionBean copy() {
		Suitability_questionBean b = new Suitability_questionBean();
		b.testID = testID;
		b.questionSeq = questionSeq;
		return b;
	}

	public String getTestID() {
		return testID;
	}

	public void setTestID(String testID) {
		this.testID = testID;
	}

	public String getQuestionSeq() {
		return questionSeq;
	}

	public void setQuestionSeq(String questionSeq) {
		this.questionSeq = questionSeq;
	}
}
