/*
 * Holds five String fields that start as "" and are stored as given by their setters; copy()
 * returns an independent bean with the same values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbremarkdetailYYYYMM@cbranch row: one String per layout field.
public class NbremarkdetailYYYYMMBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	/**
	 * lineNo is text, so "2" and "02" are different values here, and this class applies no numeric
	 * ordering.
	 */
	private String lineNo = "";
	private String detail = "";
	private String code = "";

	public static NbremarkdetailYYYYMMBean newInstance() {
		return new NbremarkdetailYYYYMMBean();
	}

	/**
	 * Reference copy; changing the copy through a setter leaves this bean untouched.
	 */
	public NbremarkdetailYYYYMMBean copy() {
		NbremarkdetailYYYYMMBean b = new NbremarkdetailYYYYMMBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.lineNo = lineNo;
		b.detail = detail;
		b.code = code;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getLineNo() {
		return lineNo;
	}

	public void setLineNo(String lineNo) {
		this.lineNo = lineNo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
