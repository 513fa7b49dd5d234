/*
 * Holds the five text fields of one albenfYYYYMMDD@srvservice row, which AlbenfYYYYMMDDRecord
 * turns into a Record and back. Every field starts as an empty string. Setters store their
 * argument with no checks. copy gives a second bean that can be changed without affecting the
 * first.
 */
package layout.bean.srvservice;

// Bean of one albenfYYYYMMDD@srvservice row: one String per layout field.
public class AlbenfYYYYMMDDBean {
	/**
	 * With every field preset to "", a fresh bean's getters return "" rather than null, until a
	 * setter stores null.
	 */
	private String policyNo = "";
	private String inputDate = "";
	private String sequence = "";
	private String newBeneficiary = "";
	private String oldBeneficiary = "";

	public static AlbenfYYYYMMDDBean newInstance() {
		return new AlbenfYYYYMMDDBean();
	}

	/**
	 * Assigns each of the five fields to a new bean. String is immutable, so later setter calls on
	 * either bean leave the other unchanged.
	 */
	public AlbenfYYYYMMDDBean copy() {
		AlbenfYYYYMMDDBean b = new AlbenfYYYYMMDDBean();
		b.policyNo = policyNo;
		b.inputDate = inputDate;
		b.sequence = sequence;
		b.newBeneficiary = newBeneficiary;
		b.oldBeneficiary = oldBeneficiary;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getNewBeneficiary() {
		return newBeneficiary;
	}

	public void setNewBeneficiary(String newBeneficiary) {
		this.newBeneficiary = newBeneficiary;
	}

	public String getOldBeneficiary() {
		return oldBeneficiary;
	}

	public void setOldBeneficiary(String oldBeneficiary) {
		this.oldBeneficiary = oldBeneficiary;
	}
}
