/*
 * Holds six text fields for one transaction line, each defaulting to the empty string, with
 * getters and setters that store values as given. copy() duplicates all six into a new,
 * independent bean.
 */
package layout.bean.cunderwrite;

// Bean of one dailycurrent@cunderwrite row: one String per layout field.
public class DailycurrentBean {
	private String tranDate = "";
	private String planCode = "";
	/**
	 * amount, sum and premium are independent strings. None is computed from the others, and an
	 * empty value does not parse as a number, so callers must check before converting.
	 */
	private String amount = "";
	private String sum = "";
	private String premium = "";
	private String remark = "";

	public static DailycurrentBean newInstance() {
		return new DailycurrentBean();
	}

	public DailycurrentBean copy() {
		DailycurrentBean b = new DailycurrentBean();
		b.tranDate = tranDate;
		b.planCode = planCode;
		b.amount = amount;
		b.sum = sum;
		b.premium = premium;
		b.remark = remark;
		return b;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
