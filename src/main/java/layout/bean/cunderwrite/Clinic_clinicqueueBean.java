/*
 * Carries one clinic_clinicqueue row as four Strings that begin empty. copy duplicates them, and
 * the setters replace single values.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_clinicqueue@cunderwrite row: one String per layout field.
public class Clinic_clinicqueueBean {
	private String status = "";
	private String checkDate = "";
	private String referenceNo = "";
	/**
	 * time is a String, like checkDate, and no format is enforced.
	 */
	private String time = "";

	public static Clinic_clinicqueueBean newInstance() {
		return new Clinic_clinicqueueBean();
	}

	/**
	 * Copies the four references; since Strings are immutable, the new bean is independent.
	 */
	public Clinic_clinicqueueBean copy() {
		Clinic_clinicqueueBean b = new Clinic_clinicqueueBean();
		b.status = status;
		b.checkDate = checkDate;
		b.referenceNo = referenceNo;
		b.time = time;
		return b;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		// Null is accepted and stored.
		this.time = time;
	}
}
