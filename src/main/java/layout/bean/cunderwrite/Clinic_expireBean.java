/*
 * Holds one clinic_expire row as seven Strings, all empty until set, with copy for a duplicate and
 * one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_expire@cunderwrite row: one String per layout field.
public class Clinic_expireBean {
	private String medicalCode = "";
	/**
	 * exDate, inDate, recordDate and expDate are separate text fields; nothing here compares or
	 * orders them.
	 */
	private String exDate = "";
	private String inDate = "";
	/**
	 * amount is text too, so a caller doing arithmetic must parse it and deal with the empty
	 * default.
	 */
	private String amount = "";
	private String recordDate = "";
	private String medicine = "";
	private String expDate = "";

	public static Clinic_expireBean newInstance() {
		return new Clinic_expireBean();
	}

	/**
	 * Copies the seven references. Strings are immutable, so setter calls on either bean do not
	 * affect the other.
	 */
	public Clinic_expireBean copy() {
		Clinic_expireBean b = new Clinic_expireBean();
		b.medicalCode = medicalCode;
		b.exDate = exDate;
		b.inDate = inDate;
		b.amount = amount;
		b.recordDate = recordDate;
		b.medicine = medicine;
		b.expDate = expDate;
		return b;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getExDate() {
		return exDate;
	}

	public void setExDate(String exDate) {
		this.exDate = exDate;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getMedicine() {
		return medicine;
	}

	public void setMedicine(String medicine) {
		this.medicine = medicine;
	}

	public String getExpDate() {
		return expDate;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
}
