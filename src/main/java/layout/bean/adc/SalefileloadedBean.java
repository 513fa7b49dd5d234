/*
 * Holds six string values of one row. All start empty, the accessors read and write them without
 * checks, and copy produces an independent bean with the same values.
 */
package layout.bean.adc;

// Bean of one salefileloaded@adc row: one String per layout field.
public class SalefileloadedBean {
	/**
	 * seqNo and the other fields are strings, so numeric ordering is left to callers; under
	 * String.compareTo "10" sorts before "9".
	 */
	private String loadID = "";
	private String seqNo = "";
	private String tempPolicyNo = "";
	private String insurerAppNo = "";
	private String customerNameTH = "";
	private String idCardNo = "";

	public static SalefileloadedBean newInstance() {
		return new SalefileloadedBean();
	}

	/**
	 * All six fields are assigned here; a new field must be added too, or its copy keeps the empty
	 * default.
	 */
	public SalefileloadedBean copy() {
		SalefileloadedBean b = new SalefileloadedBean();
		b.loadID = loadID;
		b.seqNo = seqNo;
		b.tempPolicyNo = tempPolicyNo;
		b.insurerAppNo = insurerAppNo;
		b.customerNameTH = customerNameTH;
		b.idCardNo = idCardNo;
		return b;
	}

	public String getLoadID() {
		return loadID;
	}

	public void setLoadID(String loadID) {
		this.loadID = loadID;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getInsurerAppNo() {
		return insurerAppNo;
	}

	public void setInsurerAppNo(String insurerAppNo) {
		this.insurerAppNo = insurerAppNo;
	}

	public String getCustomerNameTH() {
		return customerNameTH;
	}

	public void setCustomerNameTH(String customerNameTH) {
		this.customerNameTH = customerNameTH;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
}
