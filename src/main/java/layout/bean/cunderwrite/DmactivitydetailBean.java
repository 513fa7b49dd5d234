/*
 * Carries fourteen fields of one row as Strings, with a getter and setter each, a newInstance
 * factory and a copy that duplicates every field. Values pass through unchanged, so dates, targets
 * and the budget are never parsed or compared here.
 */
package layout.bean.cunderwrite;

// Bean of one dmactivitydetail@cunderwrite row: one String per layout field.
public class DmactivitydetailBean {
	private String activityCode = "";
	/**
	 * seq is text, so "10" and "010" stay distinct values and nothing orders them numerically.
	 */
	private String seq = "";
	private String model = "";
	private String noticeDate = "";
	private String activityDate = "";
	/**
	 * startDate and endDate are not checked against each other, so a bean can hold an end before
	 * its start.
	 */
	private String startDate = "";
	private String endDate = "";
	private String targetType = "";
	/**
	 * startTarget and endTarget are likewise two free-text fields with no range check between
	 * them.
	 */
	private String startTarget = "";
	private String endTarget = "";
	/**
	 * budget is stored as text, so a value such as "50000" is kept with its exact spelling and
	 * needs a parse before any sum.
	 */
	private String budget = "";
	/**
	 * detail1 to detail3 are three separate fields, and text does not flow from one to the next.
	 */
	private String detail1 = "";
	private String detail2 = "";
	private String detail3 = "";

	public static DmactivitydetailBean newInstance() {
		return new DmactivitydetailBean();
	}

	/**
	 * Copies all fourteen fields in declaration order. A field added to the class but not here
	 * would come back as "" in each copy.
	 */
	public DmactivitydetailBean copy() {
		DmactivitydetailBean b = new DmactivitydetailBean();
		b.activityCode = activityCode;
		b.seq = seq;
		b.model = model;
		b.noticeDate = noticeDate;
		b.activityDate = activityDate;
		b.startDate = startDate;
		b.endDate = endDate;
		b.targetType = targetType;
		b.startTarget = startTarget;
		b.endTarget = endTarget;
		b.budget = budget;
		b.detail1 = detail1;
		b.detail2 = detail2;
		b.detail3 = detail3;
		return b;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getNoticeDate() {
		return noticeDate;
	}

	public void setNoticeDate(String noticeDate) {
		this.noticeDate = noticeDate;
	}

	public String getActivityDate() {
		return activityDate;
	}

	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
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

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getStartTarget() {
		return startTarget;
	}

	public void setStartTarget(String startTarget) {
		this.startTarget = startTarget;
	}

	public String getEndTarget() {
		return endTarget;
	}

	public void setEndTarget(String endTarget) {
		this.endTarget = endTarget;
	}

	public String getBudget() {
		return budget;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public String getDetail1() {
		return detail1;
	}

	public void setDetail1(String detail1) {
		this.detail1 = detail1;
	}

	public String getDetail2() {
		return detail2;
	}

	public void setDetail2(String detail2) {
		this.detail2 = detail2;
	}

	public String getDetail3() {
		return detail3;
	}

	public void setDetail3(String detail3) {
		this.detail3 = detail3;
	}
}
