/*
 * Holds five text values for one row (planCode, maxAmount, actualAmount, status and type), each
 * starting as an empty string. The two amounts are plain strings, so this class neither compares
 * them nor rejects non-numeric text. Setters store what they get, and copy() returns a separate
 * bean with the same five.
 */
package layout.bean.cunderwrite;

// Bean of one tlfund@cunderwrite row: one String per layout field.
public class TlfundBean {
	private String planCode = "";
	private String maxAmount = "";
	private String actualAmount = "";
	private String status = "";
	private String type = "";

	public static TlfundBean newInstance() {
		return new TlfundBean();
	}

	public TlfundBean copy() {
		TlfundBean b = new TlfundBean();
		b.planCode = planCode;
		b.maxAmount = maxAmount;
		b.actualAmount = actualAmount;
		b.status = status;
		b.type = type;
		return b;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
