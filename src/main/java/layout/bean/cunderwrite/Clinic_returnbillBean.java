/*
 * Holds one row of five text fields that start empty, with a static factory, a field-by-field copy
 * and one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_returnbill@cunderwrite row: one String per layout field.
public class Clinic_returnbillBean {
	private String billNo = "";
	private String medicalCode = "";
	/**
	 * Price and amount are text; nothing multiplies them, so a pair such as "10" and "2" is stored
	 * as given and not totalled.
	 */
	private String price = "";
	private String amount = "";
	private String unit = "";

	public static Clinic_returnbillBean newInstance() {
		return new Clinic_returnbillBean();
	}

	/**
	 * Copies the five fields into a new bean that can be changed independently of this one.
	 */
	public Clinic_returnbillBean copy() {
		Clinic_returnbillBean b = new Clinic_returnbillBean();
		b.billNo = billNo;
		b.medicalCode = medicalCode;
		b.price = price;
		b.amount = amount;
		b.unit = unit;
		return b;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
