/*
 * Holds one suitability_choice@unitlink row as three String fields for the test, the question
 * sequence and the choice, each starting as "". copy returns a separate bean with the same values.
 */
package layout.bean.unitlink;

// Bean of one suitability_choice@unitlink row: one String per layout field.
public class Suitability_choiceBean {
	private String testID = "";
	private String questionSeq = "";
	private String choice = "";

	public static Suitability_choiceBean newInstance() {
		return new Suitability_choiceBean();
	}

	public Suitability_choiceBean copy() {
		Suitability_choiceBean b = new Suitability_choiceBean();
		b.testID = testID;
		b.questionSeq = questionSeq;
		b.choice = choice;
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

	public String getChoice() {
		return choice;
	}

	/**
	 * The choice is stored exactly as passed, with no check against a question or a list of
	 * allowed values.
	 */
	public void setChoice(String choice) {
		this.choice = choice;
	}
}
