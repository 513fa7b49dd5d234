/*
 * Holds one dmtsrmovement@cunderwrite row as five Strings, idNo, statusDate, seq, status and
 * userID, each starting empty, with accessors, a static factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrmovement@cunderwrite row: one String per layout field.
public class DmtsrmovementBean {
	private String idNo = "";
	/**
	 * statusDate and status are independent text fields; setting one never updates the other.
	 */
	private String statusDate = "";
	private String seq = "";
	private String status = "";
	private String userID = "";

	public static DmtsrmovementBean newInstance() {
		return new DmtsrmovementBean();
	}

	/**
	 * Copies all five fields, so the new bean can be changed without affecting this one.
	 */
	public DmtsrmovementBean copy() {
		DmtsrmovementBean b = new DmtsrmovementBean();
		b.idNo = idNo;
		b.statusDate = statusDate;
		b.seq = seq;
		b.status = status;
		b.userID = userID;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
