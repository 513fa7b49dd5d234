/*
 * Carries five String fields of a whowork@cunderwrite row with getters, setters and a copy. quota
 * and canDo are text, so callers must parse them if they need other types.
 */
package layout.bean.cunderwrite;

// Bean of one whowork@cunderwrite row: one String per layout field.
public class WhoworkBean {
	private String jobNo = "";
	private String employeeNo = "";
	private String quota = "";
	private String canDo = "";
	private String reserve = "";

	public static WhoworkBean newInstance() {
		return new WhoworkBean();
	}

	/**
	 * Copies all five fields into a new bean, which is independent of this one because Strings are
	 * immutable. New fields need a line here.
	 */
	public WhoworkBean copy() {
		WhoworkBean b = new WhoworkBean();
		b.jobNo = jobNo;
		b.employeeNo = employeeNo;
		b.quota = quota;
		b.canDo = canDo;
		b.reserve = reserve;
		return b;
	}

	public String getJobNo() {
		return jobNo;
	}

	public void setJobNo(String jobNo) {
		this.jobNo = jobNo;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getQuota() {
		return quota;
	}

	/**
	 * quota is stored unchecked. An unset quota reads as "", which callers must handle before
	 * treating it as a number.
	 */
	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getCanDo() {
		return canDo;
	}

	public void setCanDo(String canDo) {
		this.canDo = canDo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
