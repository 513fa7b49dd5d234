/*
 * Holds one prescoringindex@cumis row: a position, eight grade fields from gradeA1 to gradeC3, and
 * serviceTime, all Strings starting as "". PrescoringindexRecord converts it to and from a Record
 * of that layout.
 */
package layout.bean.cumis;

// Bean of one prescoringindex@cumis row: one String per layout field.
public class PrescoringindexBean {
	private String position = "";
	/**
	 * The grade fields come in three groups, A with two members and B and C with three each; a
	 * caller looping over them must handle the uneven counts, as the bean offers no indexed
	 * access.
	 */
	private String gradeA1 = "";
	private String gradeA2 = "";
	private String gradeB1 = "";
	private String gradeB2 = "";
	private String gradeB3 = "";
	private String gradeC1 = "";
	private String gradeC2 = "";
	private String gradeC3 = "";
	/**
	 * serviceTime is text like the rest, so no unit or range is enforced here.
	 */
	private String serviceTime = "";

	public static PrescoringindexBean newInstance() {
		return new PrescoringindexBean();
	}

	/**
	 * Copies all ten fields; a field added to the class has to be added here as well, otherwise
	 * the copy holds "" for it.
	 */
	public PrescoringindexBean copy() {
		PrescoringindexBean b = new PrescoringindexBean();
		b.position = position;
		b.gradeA1 = gradeA1;
		b.gradeA2 = gradeA2;
		b.gradeB1 = gradeB1;
		b.gradeB2 = gradeB2;
		b.gradeB3 = gradeB3;
		b.gradeC1 = gradeC1;
		b.gradeC2 = gradeC2;
		b.gradeC3 = gradeC3;
		b.serviceTime = serviceTime;
		return b;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getGradeA1() {
		return gradeA1;
	}

	public void setGradeA1(String gradeA1) {
		this.gradeA1 = gradeA1;
	}

	public String getGradeA2() {
		return gradeA2;
	}

	public void setGradeA2(String gradeA2) {
		this.gradeA2 = gradeA2;
	}

	public String getGradeB1() {
		return gradeB1;
	}

	public void setGradeB1(String gradeB1) {
		this.gradeB1 = gradeB1;
	}

	public String getGradeB2() {
		return gradeB2;
	}

	public void setGradeB2(String gradeB2) {
		this.gradeB2 = gradeB2;
	}

	public String getGradeB3() {
		return gradeB3;
	}

	public void setGradeB3(String gradeB3) {
		this.gradeB3 = gradeB3;
	}

	public String getGradeC1() {
		return gradeC1;
	}

	public void setGradeC1(String gradeC1) {
		this.gradeC1 = gradeC1;
	}

	public String getGradeC2() {
		return gradeC2;
	}

	public void setGradeC2(String gradeC2) {
		this.gradeC2 = gradeC2;
	}

	public String getGradeC3() {
		return gradeC3;
	}

	public void setGradeC3(String gradeC3) {
		this.gradeC3 = gradeC3;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
}
