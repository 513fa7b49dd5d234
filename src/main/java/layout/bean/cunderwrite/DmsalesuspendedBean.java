/*
 * Holds one dmsalesuspended@cunderwrite row as five Strings, all starting empty, with an accessor
 * pair per field, a static factory and a copy that duplicates all five.
 */
package layout.bean.cunderwrite;

// Bean of one dmsalesuspended@cunderwrite row: one String per layout field.
public class DmsalesuspendedBean {
	private String idNo = "";
	private String seq = "";
	/**
	 * startDate and endDate are raw Strings; nothing here checks their format or that endDate does
	 * not fall before startDate.
	 */
	private String startDate = "";
	private String endDate = "";
	private String remark = "";

	public static DmsalesuspendedBean newInstance() {
		return new DmsalesuspendedBean();
	}

	/**
	 * Assigns every field to the new bean, so later setter calls on this one leave the copy
	 * unchanged.
	 */
	public DmsalesuspendedBean copy() {
		DmsalesuspendedBean b = new DmsalesuspendedBean();
		b.idNo = idNo;
		b.seq = seq;
		b.startDate = startDate;
		b.endDate = endDate;
		b.remark = remark;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
