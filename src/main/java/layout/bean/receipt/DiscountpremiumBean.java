/*
 * Five string fields hold one discountpremium@receipt row, each starting empty. A factory returns
 * a blank bean, copy duplicates every value into a new bean, and each field has one getter and
 * setter. Nothing is parsed or checked.
 */
package layout.bean.receipt;

// Bean of one discountpremium@receipt row: one String per layout field.
public class DiscountpremiumBean {
	private String typeOfPolicy = "";
	private String rpNo = "";
	private String payPeriod = "";
	/**
	 * discount is text, so callers must parse it before applying it to an amount; as strings,
	 * "100" plus "5" gives "1005".
	 */
	private String discount = "";
	private String premiumFlag = "";

	public static DiscountpremiumBean newInstance() {
		return new DiscountpremiumBean();
	}

	/**
	 * Assigns all five fields in declaration order; after copying a bean with rpNo "1", setting
	 * the copy's rpNo to "2" leaves the original at "1".
	 */
	public DiscountpremiumBean copy() {
		DiscountpremiumBean b = new DiscountpremiumBean();
		b.typeOfPolicy = typeOfPolicy;
		b.rpNo = rpNo;
		b.payPeriod = payPeriod;
		b.discount = discount;
		b.premiumFlag = premiumFlag;
		return b;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getPremiumFlag() {
		return premiumFlag;
	}

	public void setPremiumFlag(String premiumFlag) {
		this.premiumFlag = premiumFlag;
	}
}
