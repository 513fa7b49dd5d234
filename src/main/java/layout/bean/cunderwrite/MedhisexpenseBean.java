/*
 * Holds one medhisexpense row as nine String fields that start empty. A bean is made with
 * newInstance, filled through setters, and duplicated with copy when an independent instance is
 * needed.
 */
package layout.bean.cunderwrite;

// Bean of one medhisexpense@cunderwrite row: one String per layout field.
public class MedhisexpenseBean {
	private String orderNo = "";
	private String clearDate = "";
	/**
	 * orderNo, clearDate and seq sit side by side as plain text, with no format or uniqueness
	 * check here.
	 */
	private String seq = "";
	/**
	 * fee, travel and othersExpense are amounts kept as Strings; this class does not parse, total
	 * or validate them.
	 */
	private String fee = "";
	private String travel = "";
	private String othersExpense = "";
	private String result = "";
	private String submit = "";
	private String remark = "";

	public static MedhisexpenseBean newInstance() {
		return new MedhisexpenseBean();
	}

	/**
	 * Assigns all nine fields to a new bean. Because String is immutable, setter calls on either
	 * bean afterwards do not affect the other.
	 */
	public MedhisexpenseBean copy() {
		MedhisexpenseBean b = new MedhisexpenseBean();
		b.orderNo = orderNo;
		b.clearDate = clearDate;
		b.seq = seq;
		b.fee = fee;
		b.travel = travel;
		b.othersExpense = othersExpense;
		b.result = result;
		b.submit = submit;
		b.remark = remark;
		return b;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getClearDate() {
		return clearDate;
	}

	public void setClearDate(String clearDate) {
		this.clearDate = clearDate;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getTravel() {
		return travel;
	}

	public void setTravel(String travel) {
		this.travel = travel;
	}

	public String getOthersExpense() {
		return othersExpense;
	}

	public void setOthersExpense(String othersExpense) {
		this.othersExpense = othersExpense;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getSubmit() {
		return submit;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
