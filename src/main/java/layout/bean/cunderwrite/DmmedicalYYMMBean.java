/*
 * Holds eleven String fields for one dmmedicalYYMM row, each starting as the empty string. Each
 * field has one getter and setter pair, and copy duplicates all of them.
 */
package layout.bean.cunderwrite;

// Bean of one dmmedicalYYMM@cunderwrite row: one String per layout field.
public class DmmedicalYYMMBean {
	private String applicationNo = "";
	private String choice = "";
	/**
	 * seqNo is text, so numeric ordering needs parsing by the caller, and a new bean holds ""
	 * here.
	 */
	private String seqNo = "";
	/**
	 * medOk, medical and remark are independent, so setting one never changes another.
	 */
	private String medOk = "";
	private String medical = "";
	private String remark = "";
	/**
	 * The four detail fields are separate Strings rather than a list, so there is room for exactly
	 * four.
	 */
	private String detail1 = "";
	private String detail2 = "";
	private String detail3 = "";
	private String detail4 = "";
	private String code = "";

	public static DmmedicalYYMMBean newInstance() {
		return new DmmedicalYYMMBean();
	}

	/**
	 * Field-by-field copy of all eleven values. With immutable Strings the copy can be changed
	 * without touching the source. A field added to the class needs a line here too.
	 */
	public DmmedicalYYMMBean copy() {
		DmmedicalYYMMBean b = new DmmedicalYYMMBean();
		b.applicationNo = applicationNo;
		b.choice = choice;
		b.seqNo = seqNo;
		b.medOk = medOk;
		b.medical = medical;
		b.remark = remark;
		b.detail1 = detail1;
		b.detail2 = detail2;
		b.detail3 = detail3;
		b.detail4 = detail4;
		b.code = code;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getChoice() {
		return choice;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getMedOk() {
		return medOk;
	}

	public void setMedOk(String medOk) {
		this.medOk = medOk;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDetail1() {
		return detail1;
	}

	public void setDetail1(String detail1) {
		this.detail1 = detail1;
	}

	public String getDetail2() {
		return detail2;
	}

	public void setDetail2(String detail2) {
		this.detail2 = detail2;
	}

	public String getDetail3() {
		return detail3;
	}

	public void setDetail3(String detail3) {
		this.detail3 = detail3;
	}

	public String getDetail4() {
		return detail4;
	}

	public void setDetail4(String detail4) {
		this.detail4 = detail4;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Stores code as given, null included.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
