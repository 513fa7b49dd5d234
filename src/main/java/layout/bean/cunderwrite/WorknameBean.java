/*
 * Holds the four String fields of a workname@cunderwrite row, each starting as empty text, with
 * getters, setters and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one workname@cunderwrite row: one String per layout field.
public class WorknameBean {
	private String applicationNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";

	public static WorknameBean newInstance() {
		return new WorknameBean();
	}

	/**
	 * All four fields go to the new bean. Immutable Strings keep the two beans independent, and a
	 * field added later must be listed here too.
	 */
	public WorknameBean copy() {
		WorknameBean b = new WorknameBean();
		b.applicationNo = applicationNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
