/*
 * Holds the seven text values of a hospitalrequest@cunderwrite row, each defaulting to an empty
 * string. Values go in and out only through the setters and getters. copy() produces a second bean
 * that can be changed on its own.
 */
package layout.bean.cunderwrite;

// Bean of one hospitalrequest@cunderwrite row: one String per layout field.
public class HospitalrequestBean {
	private String hospitalCode = "";
	private String whoWork = "";
	private String payType = "";
	/**
	 * feeAmount is stored as text, not as a number, so any arithmetic on it needs the caller to
	 * convert it first.
	 */
	private String feeAmount = "";
	private String letter = "";
	private String document = "";
	private String reserve = "";

	public static HospitalrequestBean newInstance() {
		return new HospitalrequestBean();
	}

	/**
	 * Copies all seven fields by reference. This is enough for independence because String values
	 * cannot be changed in place.
	 */
	public HospitalrequestBean copy() {
		HospitalrequestBean b = new HospitalrequestBean();
		b.hospitalCode = hospitalCode;
		b.whoWork = whoWork;
		b.payType = payType;
		b.feeAmount = feeAmount;
		b.letter = letter;
		b.document = document;
		b.reserve = reserve;
		return b;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getWhoWork() {
		return whoWork;
	}

	public void setWhoWork(String whoWork) {
		this.whoWork = whoWork;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
