/*
 * Holds one row of nine text fields that start empty, with a static factory, a field-by-field copy
 * and one getter and setter per field. Quantities, prices and dates are all stored as text, and
 * nothing here parses them or checks them against each other.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_medbring@cunderwrite row: one String per layout field.
public class Clinic_medbringBean {
	private String outDate = "";
	private String medicalCode = "";
	private String medical = "";
	private String payType = "";
	/**
	 * amount and price are text, so no multiplication or total is formed here; a pair such as "3"
	 * and "12.50" is kept exactly as entered.
	 */
	private String amount = "";
	private String price = "";
	private String remark = "";
	private String inDate = "";
	private String surplus = "";

	public static Clinic_medbringBean newInstance() {
		return new Clinic_medbringBean();
	}

	/**
	 * Returns a new bean carrying the same nine values; because String is immutable, setters on
	 * the copy leave this bean as it was.
	 */
	public Clinic_medbringBean copy() {
		Clinic_medbringBean b = new Clinic_medbringBean();
		b.outDate = outDate;
		b.medicalCode = medicalCode;
		b.medical = medical;
		b.payType = payType;
		b.amount = amount;
		b.price = price;
		b.remark = remark;
		b.inDate = inDate;
		// A field added to the class must be copied here too, or copies will keep it at "".
		b.surplus = surplus;
		return b;
	}

	public String getOutDate() {
		return outDate;
	}

	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}
}
