/*
 * Mutable holder for six text fields, filled through setters and duplicated by copy() into an
 * independent instance.
 */
package layout.bean.cunderwrite;

// Bean of one dmriderYYMM@cunderwrite row: one String per layout field.
public class DmriderYYMMBean {
	/**
	 * Fields default to the empty string, so unset values read back as "" rather than null.
	 */
	private String applicationNo = "";
	private String riderType = "";
	/**
	 * riderSum and riderPremium are text; any arithmetic needs conversion by the caller.
	 */
	private String riderSum = "";
	private String riderPremium = "";
	private String riderStatus = "";
	private String reserve = "";

	public static DmriderYYMMBean newInstance() {
		return new DmriderYYMMBean();
	}

	public DmriderYYMMBean copy() {
		// Copies all six references; Strings are immutable, so the copy is independent.
		DmriderYYMMBean b = new DmriderYYMMBean();
		b.applicationNo = applicationNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPremium = riderPremium;
		b.riderStatus = riderStatus;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * Stores the argument as given, null included, with no checks.
	 */
	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderSum() {
		return riderSum;
	}

	public void setRiderSum(String riderSum) {
		this.riderSum = riderSum;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}

	public String getRiderStatus() {
		return riderStatus;
	}

	public void setRiderStatus(String riderStatus) {
		this.riderStatus = riderStatus;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
