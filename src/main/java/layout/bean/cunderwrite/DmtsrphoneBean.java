/*
 * Holds one dmtsrphone@cunderwrite row as five Strings, idNo, type, seq, phoneNo and extension,
 * all starting empty, with a getter and setter each, a static factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrphone@cunderwrite row: one String per layout field.
public class DmtsrphoneBean {
	private String idNo = "";
	private String type = "";
	private String seq = "";
	private String phoneNo = "";
	/**
	 * extension is kept apart from phoneNo, and the bean never joins the two.
	 */
	private String extension = "";

	public static DmtsrphoneBean newInstance() {
		return new DmtsrphoneBean();
	}

	/**
	 * Copies all five fields into a new, independent bean.
	 */
	public DmtsrphoneBean copy() {
		DmtsrphoneBean b = new DmtsrphoneBean();
		b.idNo = idNo;
		b.type = type;
		b.seq = seq;
		b.phoneNo = phoneNo;
		b.extension = extension;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
