/*
 * Keeps four text fields of one favourcheque row, all starting as "". Getters and setters read and
 * replace them, and copy duplicates them. approvedDate and favourStatus are plain strings, with no
 * date parsing or allowed-value check.
 */
package layout.bean.cbranch.bpc;

// Bean of one favourcheque@cbranch row: one String per layout field.
public class FavourchequeBean {
	private String reference = "";
	private String approvedDate = "";
	private String submitNo = "";
	private String favourStatus = "";

	public static FavourchequeBean newInstance() {
		return new FavourchequeBean();
	}

	/**
	 * Copies all four fields by direct assignment. A field added later needs a line here too, or
	 * the copy shows "" for it.
	 */
	public FavourchequeBean copy() {
		FavourchequeBean b = new FavourchequeBean();
		b.reference = reference;
		b.approvedDate = approvedDate;
		b.submitNo = submitNo;
		b.favourStatus = favourStatus;
		return b;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(String approvedDate) {
		this.approvedDate = approvedDate;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getFavourStatus() {
		return favourStatus;
	}

	public void setFavourStatus(String favourStatus) {
		this.favourStatus = favourStatus;
	}
}
