/*
 * Five-field String bean for one healthansYYMM@cunderwrite row, converted to a Record by
 * HealthansYYMMRecord. Fields start as "", and setters accept any value.
 */
package layout.bean.cunderwrite;

// Bean of one healthansYYMM@cunderwrite row: one String per layout field.
public class HealthansYYMMBean {
	private String applicationNo = "";
	/**
	 * questionNo is text, so sorting answers by it as Strings puts "10" before "2".
	 */
	private String questionNo = "";
	private String answer = "";
	private String disease = "";
	private String detail = "";

	public static HealthansYYMMBean newInstance() {
		return new HealthansYYMMBean();
	}

	/**
	 * Copies all five fields; a field added later must be copied here too, or the duplicate keeps
	 * "".
	 */
	public HealthansYYMMBean copy() {
		HealthansYYMMBean b = new HealthansYYMMBean();
		b.applicationNo = applicationNo;
		b.questionNo = questionNo;
		b.answer = answer;
		b.disease = disease;
		b.detail = detail;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getQuestionNo() {
		return questionNo;
	}

	public void setQuestionNo(String questionNo) {
		this.questionNo = questionNo;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
