/*
 * Holds eleven text values for one row: a policy number, a sequence number, a login name, a work
 * date and time, five numbered policy-detail parts and a reserve field. All start as empty
 * strings. Setters replace one value each with no validation, and copy() produces a separate bean
 * with the same eleven values.
 */
package layout.bean.cunderwrite;

// Bean of one saleservice@cunderwrite row: one String per layout field.
public class SaleserviceBean {
	private String policyNo = "";
	private String sequenceNo = "";
	private String loginName = "";
	private String workDate = "";
	private String workTime = "";
	/**
	 * The five detail fields are independent strings. Nothing in this class joins or splits them,
	 * so how text is spread across them is up to the caller.
	 */
	private String policyDetail1 = "";
	private String policyDetail2 = "";
	private String policyDetail3 = "";
	private String policyDetail4 = "";
	private String policyDetail5 = "";
	private String reserve = "";

	public static SaleserviceBean newInstance() {
		return new SaleserviceBean();
	}

	/**
	 * Assigns each of the eleven fields into a fresh bean. Because String is immutable, editing
	 * the copy through its setters leaves this bean unchanged. A new field needs a matching line
	 * here.
	 */
	public SaleserviceBean copy() {
		SaleserviceBean b = new SaleserviceBean();
		b.policyNo = policyNo;
		b.sequenceNo = sequenceNo;
		b.loginName = loginName;
		b.workDate = workDate;
		b.workTime = workTime;
		b.policyDetail1 = policyDetail1;
		b.policyDetail2 = policyDetail2;
		b.policyDetail3 = policyDetail3;
		b.policyDetail4 = policyDetail4;
		b.policyDetail5 = policyDetail5;
		b.reserve = reserve;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
