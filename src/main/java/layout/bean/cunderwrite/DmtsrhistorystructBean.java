/*
 * Holds one dmtsrhistorystruct@cunderwrite row as nine Strings that start empty, with an accessor
 * pair per field, a static factory and a copy. positionCode and parentAgentCode each have a
 * matching field ending in New, and the bean stores all four independently without comparing them
 * or deriving one from another.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrhistorystruct@cunderwrite row: one String per layout field.
public class DmtsrhistorystructBean {
	private String idNo = "";
	/**
	 * changeDate is an unparsed String, like every other field here.
	 */
	private String changeDate = "";
	private String seq = "";
	private String agentCode = "";
	private String positionCode = "";
	private String positionCodeNew = "";
	private String parentAgentCode = "";
	private String parentAgentCodeNew = "";
	private String userID = "";

	public static DmtsrhistorystructBean newInstance() {
		return new DmtsrhistorystructBean();
	}

	/**
	 * Copies all nine fields into a new bean, both New fields included; leaving one out would make
	 * the copy show the empty string for it.
	 */
	public DmtsrhistorystructBean copy() {
		DmtsrhistorystructBean b = new DmtsrhistorystructBean();
		b.idNo = idNo;
		b.changeDate = changeDate;
		b.seq = seq;
		b.agentCode = agentCode;
		b.positionCode = positionCode;
		b.positionCodeNew = positionCodeNew;
		b.parentAgentCode = parentAgentCode;
		b.parentAgentCodeNew = parentAgentCodeNew;
		b.userID = userID;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionCodeNew() {
		return positionCodeNew;
	}

	public void setPositionCodeNew(String positionCodeNew) {
		this.positionCodeNew = positionCodeNew;
	}

	public String getParentAgentCode() {
		return parentAgentCode;
	}

	public void setParentAgentCode(String parentAgentCode) {
		this.parentAgentCode = parentAgentCode;
	}

	public String getParentAgentCodeNew() {
		return parentAgentCodeNew;
	}

	public void setParentAgentCodeNew(String parentAgentCodeNew) {
		this.parentAgentCodeNew = parentAgentCodeNew;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * userID is set like any other field; nothing here fills it in.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
