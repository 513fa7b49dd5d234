/*
 * Keeps one clinic_crpYYYYMM row as five String fields that start empty. copy duplicates all five,
 * and each setter replaces one field without checks.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_crpYYYYMM@cunderwrite row: one String per layout field.
public class Clinic_crpYYYYMMBean {
	private String cancelDate = "";
	private String rpNo = "";
	private String referenceNo = "";
	private String detail = "";
	/**
	 * total is stored as text; nothing here computes it from detail or checks that it is numeric.
	 */
	private String total = "";

	public static Clinic_crpYYYYMMBean newInstance() {
		return new Clinic_crpYYYYMMBean();
	}

	/**
	 * Copies the five references; String immutability keeps later edits on either bean from
	 * reaching the other.
	 */
	public Clinic_crpYYYYMMBean copy() {
		Clinic_crpYYYYMMBean b = new Clinic_crpYYYYMMBean();
		b.cancelDate = cancelDate;
		b.rpNo = rpNo;
		b.referenceNo = referenceNo;
		b.detail = detail;
		b.total = total;
		return b;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
