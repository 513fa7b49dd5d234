/*
 * Holds fifteen String fields for a dmhistory row, all set to the empty string, so a new bean
 * returns "" from every getter until a setter stores something else. newInstance gives such a
 * blank bean, copy gives a field-for-field duplicate, and each getter and setter pair reads or
 * replaces one field.
 */
package layout.bean.cunderwrite;

// Bean of one dmhistory@cunderwrite row: one String per layout field.
public class DmhistoryBean {
	private String policyNo = "";
	private String sysDate = "";
	/**
	 * seqNo and sequenceNo are separate fields: copy carries both, and setting one leaves the
	 * other unchanged.
	 */
	private String seqNo = "";
	private String typeOfChange = "";
	/**
	 * userName and loginName are also kept apart, each with its own accessors.
	 */
	private String userName = "";
	private String remark = "";
	private String sequenceNo = "";
	private String loginName = "";
	/**
	 * workDate and workTime, like sysDate, are plain Strings, and nothing here parses or checks
	 * their format.
	 */
	private String workDate = "";
	private String workTime = "";
	/**
	 * The five policyDetail fields are independent Strings, not an array, so each has its own
	 * getter and setter.
	 */
	private String policyDetail1 = "";
	private String policyDetail2 = "";
	private String policyDetail3 = "";
	private String policyDetail4 = "";
	private String policyDetail5 = "";

	public static DmhistoryBean newInstance() {
		return new DmhistoryBean();
	}

	/**
	 * copy must list every field. A field added to the class but left out here would read "" in
	 * the copy instead of the source value.
	 */
	public DmhistoryBean copy() {
		DmhistoryBean b = new DmhistoryBean();
		b.policyNo = policyNo;
		b.sysDate = sysDate;
		b.seqNo = seqNo;
		b.typeOfChange = typeOfChange;
		b.userName = userName;
		b.remark = remark;
		b.sequenceNo = sequenceNo;
		b.loginName = loginName;
		b.workDate = workDate;
		b.workTime = workTime;
		b.policyDetail1 = policyDetail1;
		b.policyDetail2 = policyDetail2;
		b.policyDetail3 = policyDetail3;
		b.policyDetail4 = policyDetail4;
		b.policyDetail5 = policyDetail5;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setters store the argument as given, null included, with no trimming or length check.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSysDate() {
		return sysDate;
	}

	public void setSysDate(String sysDate) {
		this.sysDate = sysDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTypeOfChange() {
		return typeOfChange;
	}

	public void setTypeOfChange(String typeOfChange) {
		this.typeOfChange = typeOfChange;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getPolicyDetail1() {
		return policyDetail1;
	}

	public void setPolicyDetail1(String policyDetail1) {
		this.policyDetail1 = policyDetail1;
	}

	public String getPolicyDetail2() {
		return policyDetail2;
	}

	public void setPolicyDetail2(String policyDetail2) {
		this.policyDetail2 = policyDetail2;
	}

	public String getPolicyDetail3() {
		return policyDetail3;
	}

	public void setPolicyDetail3(String policyDetail3) {
		this.policyDetail3 = policyDetail3;
	}

	public String getPolicyDetail4() {
		return policyDetail4;
	}

	public void setPolicyDetail4(String policyDetail4) {
		this.policyDetail4 = policyDetail4;
	}

	public String getPolicyDetail5() {
		return policyDetail5;
	}

	public void setPolicyDetail5(String policyDetail5) {
		this.policyDetail5 = policyDetail5;
	}
}
