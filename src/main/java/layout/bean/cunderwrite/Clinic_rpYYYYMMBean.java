/*
 * Holds one row of five text fields that start empty, with a static factory, a field-by-field copy
 * and one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_rpYYYYMM@cunderwrite row: one String per layout field.
public class Clinic_rpYYYYMMBean {
	private String useDate = "";
	private String referenceNo = "";
	private String rpNo = "";
	private String detail = "";
	/**
	 * total is text like the rest, so it is not computed from detail or any other field; callers
	 * set it themselves.
	 */
	private String total = "";

	public static Clinic_rpYYYYMMBean newInstance() {
		return new Clinic_rpYYYYMMBean();
	}

	/**
	 * Creates a new bean with the same five values; the two can be edited independently
	 * afterwards.
	 */
	public Clinic_rpYYYYMMBean copy() {
		Clinic_rpYYYYMMBean b = new Clinic_rpYYYYMMBean();
		b.useDate = useDate;
		b.referenceNo = referenceNo;
		b.rpNo = rpNo;
		b.detail = detail;
		b.total = total;
		return b;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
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
