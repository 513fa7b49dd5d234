/*
 * Holds five string values of one row. Every field starts as an empty string, setters store their
 * argument unchecked, and copy returns a separate bean carrying the same values.
 */
package layout.bean.adc;

// Bean of one waitmatching@adc row: one String per layout field.
public class WaitmatchingBean {
	/**
	 * The "" defaults mean a bean from newInstance returns empty strings, not null, from every
	 * getter until a setter is called.
	 */
	private String tempPolicyNo = "";
	private String bankCode = "";
	private String transType = "";
	private String transID = "";
	private String retrieveDate = "";

	public static WaitmatchingBean newInstance() {
		return new WaitmatchingBean();
	}

	/**
	 * Assigns all five fields; a field added to the class must be added here too.
	 */
	public WaitmatchingBean copy() {
		WaitmatchingBean b = new WaitmatchingBean();
		b.tempPolicyNo = tempPolicyNo;
		b.bankCode = bankCode;
		b.transType = transType;
		b.transID = transID;
		b.retrieveDate = retrieveDate;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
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

	public String getRetrieveDate() {
		return retrieveDate;
	}

	public void setRetrieveDate(String retrieveDate) {
		this.retrieveDate = retrieveDate;
	}
}
