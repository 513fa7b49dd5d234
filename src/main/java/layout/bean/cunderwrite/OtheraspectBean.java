/*
 * Holds one otheraspect@cunderwrite row as three Strings, referenceNo, requestDate and aspect,
 * each starting as "". The date is kept as text and is not parsed or checked here.
 */
package layout.bean.cunderwrite;

// Bean of one otheraspect@cunderwrite row: one String per layout field.
public class OtheraspectBean {
	private String referenceNo = "";
	private String requestDate = "";
	private String aspect = "";

	public static OtheraspectBean newInstance() {
		return new OtheraspectBean();
	}

	/**
	 * Copies the three fields into a new bean.
	 */
	public OtheraspectBean copy() {
		OtheraspectBean b = new OtheraspectBean();
		b.referenceNo = referenceNo;
		b.requestDate = requestDate;
		b.aspect = aspect;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public String getAspect() {
		return aspect;
	}

	public void setAspect(String aspect) {
		this.aspect = aspect;
	}
}
