/*
 * Pairs a bankCode with a lotID for one approveloanlog@adc row. Both start empty, the setters
 * store values without checks, and copy returns a new bean with the same two values.
 */
package layout.bean.adc;

// Bean of one approveloanlog@adc row: one String per layout field.
public class ApproveloanlogBean {
	private String bankCode = "";
	private String lotID = "";

	public static ApproveloanlogBean newInstance() {
		return new ApproveloanlogBean();
	}

	public ApproveloanlogBean copy() {
		ApproveloanlogBean b = new ApproveloanlogBean();
		b.bankCode = bankCode;
		b.lotID = lotID;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}
}
