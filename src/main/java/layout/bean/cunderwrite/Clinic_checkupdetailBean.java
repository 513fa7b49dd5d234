/*
 * Holds one clinic_checkupdetail row as seven String fields that start empty, with copy for a
 * duplicate and one getter and setter per field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_checkupdetail@cunderwrite row: one String per layout field.
public class Clinic_checkupdetailBean {
	private String checkCode = "";
	private String seqNo = "";
	private String medical = "";
	/**
	 * amount and price are Strings. Nothing here converts them to numbers, so a caller doing
	 * arithmetic must parse them and handle empty text.
	 */
	private String amount = "";
	private String price = "";
	private String detail = "";
	private String reserve = "";

	public static Clinic_checkupdetailBean newInstance() {
		return new Clinic_checkupdetailBean();
	}

	/**
	 * Assigns each of the seven fields to a new bean. Sharing immutable Strings means edits to one
	 * bean never reach the other.
	 */
	public Clinic_checkupdetailBean copy() {
		Clinic_checkupdetailBean b = new Clinic_checkupdetailBean();
		b.checkCode = checkCode;
		b.seqNo = seqNo;
		b.medical = medical;
		b.amount = amount;
		b.price = price;
		b.detail = detail;
		b.reserve = reserve;
		return b;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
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

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
