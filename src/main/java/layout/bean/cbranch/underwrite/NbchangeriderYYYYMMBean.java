/*
 * Holds one nbchangeriderYYYYMM@cbranch row as eleven String fields that start as "" and change
 * only through their setters. sum, premium, extraPrem and comRate are numbers kept as text. The
 * bean never adds premium and extraPrem or applies comRate, so any such figure has to come from
 * the caller.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbchangeriderYYYYMM@cbranch row: one String per layout field.
public class NbchangeriderYYYYMMBean {
	private String tempPolicyNo = "";
	private String sequence = "";
	/**
	 * flag and changeType are free-form Strings; no allowed values are checked here.
	 */
	private String flag = "";
	private String payPeriod = "";
	private String riderType = "";
	private String changeType = "";
	/**
	 * sum is only a field name here; nothing in this class totals anything.
	 */
	private String sum = "";
	private String premium = "";
	private String extraPrem = "";
	private String saleBenefit = "";
	private String comRate = "";

	public static NbchangeriderYYYYMMBean newInstance() {
		return new NbchangeriderYYYYMMBean();
	}

	/**
	 * Builds a new bean with the same eleven values. Sharing immutable Strings keeps the two
	 * independent, so a setter called on one is never seen in the other.
	 */
	public NbchangeriderYYYYMMBean copy() {
		NbchangeriderYYYYMMBean b = new NbchangeriderYYYYMMBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		b.flag = flag;
		b.payPeriod = payPeriod;
		b.riderType = riderType;
		b.changeType = changeType;
		b.sum = sum;
		b.premium = premium;
		b.extraPrem = extraPrem;
		b.saleBenefit = saleBenefit;
		b.comRate = comRate;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getChangeType() {
		return changeType;
	}

	public void setChangeType(String changeType) {
		this.changeType = changeType;
	}

	public String getSum() {
		return sum;
	}

	/**
	 * setSum stores the text as given, so "1,000" and "1000" are different values.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPrem() {
		return extraPrem;
	}

	public void setExtraPrem(String extraPrem) {
		this.extraPrem = extraPrem;
	}

	public String getSaleBenefit() {
		return saleBenefit;
	}

	public void setSaleBenefit(String saleBenefit) {
		this.saleBenefit = saleBenefit;
	}

	public String getComRate() {
		return comRate;
	}

	public void setComRate(String comRate) {
		this.comRate = comRate;
	}
}
