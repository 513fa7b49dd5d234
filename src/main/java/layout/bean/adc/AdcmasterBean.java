/*
 * Holds the policyNo, sellerID and locationID of one adcmaster@adc row as text, each starting
 * empty. copy returns a new bean with the same three values, and it stays independent of the
 * original because Strings are immutable.
 */
package layout.bean.adc;

// Bean of one adcmaster@adc row: one String per layout field.
public class AdcmasterBean {
	private String policyNo = "";
	private String sellerID = "";
	private String locationID = "";

	public static AdcmasterBean newInstance() {
		return new AdcmasterBean();
	}

	public AdcmasterBean copy() {
		AdcmasterBean b = new AdcmasterBean();
		b.policyNo = policyNo;
		b.sellerID = sellerID;
		b.locationID = locationID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSellerID() {
		return sellerID;
	}

	public void setSellerID(String sellerID) {
		this.sellerID = sellerID;
	}

	public String getLocationID() {
		return locationID;
	}

	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}
}
