/*
 * Mutable holder of four text fields changed through setters; transType, transID and submitNo are
 * stored as given, with no format checks.
 */
package layout.bean.adc;

// Bean of one generalsuspense@adc row: one String per layout field.
public class GeneralsuspenseBean {
	/**
	 * With empty-string defaults, getters return "" rather than null on a new bean.
	 */
	private String bankCode = "";
	private String transType = "";
	private String transID = "";
	private String submitNo = "";

	public static GeneralsuspenseBean newInstance() {
		return new GeneralsuspenseBean();
	}

	/**
	 * Assigns all four fields to a new, independent bean.
	 */
	public GeneralsuspenseBean copy() {
		GeneralsuspenseBean b = new GeneralsuspenseBean();
		b.bankCode = bankCode;
		b.transType = transType;
		b.transID = transID;
		b.submitNo = submitNo;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}
}
