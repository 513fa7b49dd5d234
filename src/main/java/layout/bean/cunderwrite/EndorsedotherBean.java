/*
 * Keeps oldData and newData under a type for one policyNo and endorseNo, all as Strings starting
 * at "". Getters and setters are direct, with no checks.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedother@cunderwrite row: one String per layout field.
public class EndorsedotherBean {
	private String policyNo = "";
	private String endorseNo = "";
	/**
	 * type is free text here; nothing in this class restricts its values or relates it to oldData
	 * and newData.
	 */
	private String type = "";
	private String oldData = "";
	private String newData = "";

	public static EndorsedotherBean newInstance() {
		return new EndorsedotherBean();
	}

	/**
	 * Copies the five fields into a new bean; a field left out of this list would stay at "" in
	 * every copy.
	 */
	public EndorsedotherBean copy() {
		EndorsedotherBean b = new EndorsedotherBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.type = type;
		b.oldData = oldData;
		b.newData = newData;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOldData() {
		return oldData;
	}

	public void setOldData(String oldData) {
		this.oldData = oldData;
	}

	public String getNewData() {
		return newData;
	}

	public void setNewData(String newData) {
		this.newData = newData;
	}
}
