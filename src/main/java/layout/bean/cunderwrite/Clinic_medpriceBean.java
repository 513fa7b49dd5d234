/*
 * Holds a medical code, a record date, a price and a unit as four text fields that start empty,
 * with a factory, a copy method and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_medprice@cunderwrite row: one String per layout field.
public class Clinic_medpriceBean {
	private String medicalCode = "";
	private String recordDate = "";
	private String price = "";
	private String unit = "";

	public static Clinic_medpriceBean newInstance() {
		return new Clinic_medpriceBean();
	}

	/**
	 * Copies the four fields into a new bean; price stays text, so a value like "45.00" is copied
	 * unchanged.
	 */
	public Clinic_medpriceBean copy() {
		Clinic_medpriceBean b = new Clinic_medpriceBean();
		b.medicalCode = medicalCode;
		b.recordDate = recordDate;
		b.price = price;
		b.unit = unit;
		return b;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
