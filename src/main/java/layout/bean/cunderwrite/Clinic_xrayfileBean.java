/*
 * Eight String fields with getters and setters, a factory method and a copy; values pass through
 * unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_xrayfile@cunderwrite row: one String per layout field.
public class Clinic_xrayfileBean {
	/**
	 * Every field defaults to "", so a bean built by newInstance reads as empty rather than null.
	 */
	private String xrayNo = "";
	private String referenceNo = "";
	private String xrayDate = "";
	private String xrayName = "";
	private String xraySize = "";
	private String organ = "";
	private String cancel = "";
	/**
	 * insuredType takes the place that disease holds in Clinic_sickxrayfileBean; the other seven
	 * names are shared.
	 */
	private String insuredType = "";

	public static Clinic_xrayfileBean newInstance() {
		return new Clinic_xrayfileBean();
	}

	/**
	 * Copies the eight fields one by one; a field added later must be added here or copies will
	 * hold "" for it.
	 */
	public Clinic_xrayfileBean copy() {
		Clinic_xrayfileBean b = new Clinic_xrayfileBean();
		b.xrayNo = xrayNo;
		b.referenceNo = referenceNo;
		b.xrayDate = xrayDate;
		b.xrayName = xrayName;
		b.xraySize = xraySize;
		b.organ = organ;
		b.cancel = cancel;
		b.insuredType = insuredType;
		return b;
	}

	public String getXrayNo() {
		return xrayNo;
	}

	public void setXrayNo(String xrayNo) {
		this.xrayNo = xrayNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getXrayDate() {
		return xrayDate;
	}

	public void setXrayDate(String xrayDate) {
		this.xrayDate = xrayDate;
	}

	public String getXrayName() {
		return xrayName;
	}

	public void setXrayName(String xrayName) {
		this.xrayName = xrayName;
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

	public String getCancel() {
		return cancel;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public String getInsuredType() {
		return insuredType;
	}

	/**
	 * Like the other setters, accepts null, which a later getter then returns.
	 */
	public void setInsuredType(String insuredType) {
		this.insuredType = insuredType;
	}
}
