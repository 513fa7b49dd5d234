/*
 * Holds riderType with old and new sum and premium values for one policyNo and endorseNo, all as
 * Strings starting at "". Getters and setters store and return values directly. copy clones all
 * seven fields into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedrider@cunderwrite row: one String per layout field.
public class EndorsedriderBean {
	private String policyNo = "";
	private String endorseNo = "";
	private String riderType = "";
	/**
	 * The old and new amounts are plain text; nothing here parses them or compares old with new.
	 */
	private String oldSum = "";
	private String newSum = "";
	private String oldPrem = "";
	private String newPrem = "";

	public static EndorsedriderBean newInstance() {
		return new EndorsedriderBean();
	}

	/**
	 * Each field is copied by hand, so a field added to the class must also be added here, or
	 * copies keep "".
	 */
	public EndorsedriderBean copy() {
		EndorsedriderBean b = new EndorsedriderBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.riderType = riderType;
		b.oldSum = oldSum;
		b.newSum = newSum;
		b.oldPrem = oldPrem;
		b.newPrem = newPrem;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getOldSum() {
		return oldSum;
	}

	public void setOldSum(String oldSum) {
		this.oldSum = oldSum;
	}

	public String getNewSum() {
		return newSum;
	}

	public void setNewSum(String newSum) {
		this.newSum = newSum;
	}

	public String getOldPrem() {
		return oldPrem;
	}

	public void setOldPrem(String oldPrem) {
		this.oldPrem = oldPrem;
	}

	public String getNewPrem() {
		return newPrem;
	}

	public void setNewPrem(String newPrem) {
		this.newPrem = newPrem;
	}
}
