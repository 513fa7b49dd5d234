/*
 * Eight String fields with accessors, a static factory and a copy; it stores values only and
 * checks none of them.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickxrayfile@cunderwrite row: one String per layout field.
public class Clinic_sickxrayfileBean {
	/**
	 * Seven of these field names also appear in Clinic_xrayfileBean; this class has disease where
	 * that one has insuredType.
	 */
	private String xraySize = "";
	private String organ = "";
	private String xrayName = "";
	private String referenceNo = "";
	private String disease = "";
	private String xrayDate = "";
	private String xrayNo = "";
	/**
	 * All defaults are the empty string, so getters return "" and not null on a new bean.
	 */
	private String cancel = "";

	public static Clinic_sickxrayfileBean newInstance() {
		return new Clinic_sickxrayfileBean();
	}

	/**
	 * Copies all eight fields; String immutability means later setter calls on either bean leave
	 * the other unchanged.
	 */
	public Clinic_sickxrayfileBean copy() {
		Clinic_sickxrayfileBean b = new Clinic_sickxrayfileBean();
		b.xraySize = xraySize;
		b.organ = organ;
		b.xrayName = xrayName;
		b.referenceNo = referenceNo;
		b.disease = disease;
		b.xrayDate = xrayDate;
		b.xrayNo = xrayNo;
		b.cancel = cancel;
		return b;
	}

	public String getXraySize() {
		return xraySize;
	}

	public void setXraySize(String xraySize) {
		this.xraySize = xraySize;
	}

	public String getOrgan() {
		return organ;
	}

	public void setOrgan(String organ) {
		this.organ = organ;
	}

	public String getXrayName() {
		return xrayName;
	}

	public void setXrayName(String xrayName) {
		this.xrayName = xrayName;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getDisease() {
		return disease;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public String getXrayDate() {
		return xrayDate;
	}

	public void setXrayDate(String xrayDate) {
		this.xrayDate = xrayDate;
	}

	public String getXrayNo() {
		return xrayNo;
	}

	public void setXrayNo(String xrayNo) {
		this.xrayNo = xrayNo;
	}

	public String getCancel() {
		return cancel;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}
}
