/*
 * Holds one uliprprider@unitlink row as four String fields starting at "". UliprpriderRecord
 * converts the bean to and from a Record, and copy returns a separate duplicate.
 */
package layout.bean.unitlink;

// Bean of one uliprprider@unitlink row: one String per layout field.
public class UliprpriderBean {
	private String rpNo = "";
	private String riderType = "";
	private String premium = "";
	/**
	 * premium and extraPremium are separate text fields; nothing here adds them or checks that
	 * either is numeric.
	 */
	private String extraPremium = "";

	public static UliprpriderBean newInstance() {
		return new UliprpriderBean();
	}

	public UliprpriderBean copy() {
		UliprpriderBean b = new UliprpriderBean();
		b.rpNo = rpNo;
		b.riderType = riderType;
		b.premium = premium;
		b.extraPremium = extraPremium;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getExtraPremium() {
		return extraPremium;
	}

	public void setExtraPremium(String extraPremium) {
		this.extraPremium = extraPremium;
	}
}
