/*
 * Mutable pair of text fields; recordDate is a string with no date parsing.
 */
package layout.bean.adc;

// Bean of one forrenewal@adc row: one String per layout field.
public class ForrenewalBean {
	/**
	 * Both fields start empty, so getters return "" until set.
	 */
	private String policyNo = "";
	private String recordDate = "";

	public static ForrenewalBean newInstance() {
		return new ForrenewalBean();
	}

	/**
	 * Returns a new bean with the same policyNo and recordDate, independent of this one.
	 */
	public ForrenewalBean copy() {
		ForrenewalBean b = new ForrenewalBean();
		b.policyNo = policyNo;
		b.recordDate = recordDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
