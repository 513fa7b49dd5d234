/*
 * Holds one dmsalesemail@cunderwrite row as three Strings, idNo, seq and email, each starting
 * empty; copy returns an independent bean with the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one dmsalesemail@cunderwrite row: one String per layout field.
public class DmsalesemailBean {
	private String idNo = "";
	/**
	 * seq is text, not a number, so any numeric ordering of rows has to parse it first.
	 */
	private String seq = "";
	private String email = "";

	public static DmsalesemailBean newInstance() {
		return new DmsalesemailBean();
	}

	public DmsalesemailBean copy() {
		DmsalesemailBean b = new DmsalesemailBean();
		b.idNo = idNo;
		b.seq = seq;
		b.email = email;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
