/*
 * Holds two String values, citizenID and course_id, both starting as "". Each is set and read
 * through its own accessor, and copy duplicates both.
 */
package layout.bean.license;

// Bean of one train@license row: one String per layout field.
public class TrainBean {
	private String citizenID = "";
	/**
	 * The underscore is kept in the accessor names, getCourse_id and setCourse_id.
	 */
	private String course_id = "";

	public static TrainBean newInstance() {
		return new TrainBean();
	}

	public TrainBean copy() {
		TrainBean b = new TrainBean();
		b.citizenID = citizenID;
		b.course_id = course_id;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
