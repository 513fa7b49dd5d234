/*
 * Seven String fields, each with a getter and setter, plus a factory and a copy; values are stored
 * as text and never parsed here.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_sickdetail@cunderwrite row: one String per layout field.
public class Clinic_sickdetailBean {
	private String sickCode = "";
	private String sequenceNo = "";
	private String medicalCode = "";
	private String detail = "";
	/**
	 * Amount, reserve and price are Strings like every other field, so a caller doing arithmetic
	 * must parse them and handle "" for an unset value.
	 */
	private String amount = "";
	private String reserve = "";
	private String price = "";

	public static Clinic_sickdetailBean newInstance() {
		return new Clinic_sickdetailBean();
	}

	/**
	 * Copies each of the seven fields; a field added to the class must also be added here or
	 * copies will keep its empty default.
	 */
	public Clinic_sickdetailBean copy() {
		Clinic_sickdetailBean b = new Clinic_sickdetailBean();
		b.sickCode = sickCode;
		b.sequenceNo = sequenceNo;
		b.medicalCode = medicalCode;
		b.detail = detail;
		b.amount = amount;
		b.reserve = reserve;
		b.price = price;
		return b;
	}

	public String getSickCode() {
		return sickCode;
	}

	public void setSickCode(String sickCode) {
		this.sickCode = sickCode;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
