/*
 * Carries one delivery row of 15 String fields: yymm, an application number, dates, policy data
 * and several print-related values. Every field starts as "". newInstance gives a blank bean, and
 * copy an independent duplicate.
 */
package layout.bean.adc;

// Bean of one delivery@adc row: one String per layout field.
public class DeliveryBean {
	/**
	 * Stored as given, with no check of its length or digits.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String viaAdr = "";
	/**
	 * This date, receiveDate and printDate are plain Strings; the bean parses none of them.
	 */
	private String sendDate = "";
	private String receiveDate = "";
	private String policyNo = "";
	private String branch = "";
	private String printDate = "";
	private String policyType = "";
	private String rpNo = "";
	/**
	 * This field and the next three are Strings too; the bean does not restrict them to a fixed
	 * set of values.
	 */
	private String waterMark = "";
	private String plainPaper = "";
	private String ownerCard = "";
	private String label = "";
	private String aR = "";

	public static DeliveryBean newInstance() {
		return new DeliveryBean();
	}

	/**
	 * Copies all 15 fields one by one. A field added to the class must be added here, or copies
	 * will carry "" for it.
	 */
	public DeliveryBean copy() {
		DeliveryBean b = new DeliveryBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.viaAdr = viaAdr;
		b.sendDate = sendDate;
		b.receiveDate = receiveDate;
		b.policyNo = policyNo;
		b.branch = branch;
		b.printDate = printDate;
		b.policyType = policyType;
		b.rpNo = rpNo;
		b.waterMark = waterMark;
		b.plainPaper = plainPaper;
		b.ownerCard = ownerCard;
		b.label = label;
		b.aR = aR;
		return b;
	}

	/**
	 * Getters return the stored String itself; immutability keeps callers from changing the bean
	 * through it.
	 */
	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getViaAdr() {
		return viaAdr;
	}

	public void setViaAdr(String viaAdr) {
		this.viaAdr = viaAdr;
	}

	public String getSendDate() {
		return sendDate;
	}

	/**
	 * Setters store the argument without null, length or format checks.
	 */
	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getWaterMark() {
		return waterMark;
	}

	public void setWaterMark(String waterMark) {
		this.waterMark = waterMark;
	}

	public String getPlainPaper() {
		return plainPaper;
	}

	public void setPlainPaper(String plainPaper) {
		this.plainPaper = plainPaper;
	}

	public String getOwnerCard() {
		return ownerCard;
	}

	public void setOwnerCard(String ownerCard) {
		this.ownerCard = ownerCard;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getAR() {
		return aR;
	}

	public void setAR(String aR) {
		this.aR = aR;
	}
}
