/*
 * Holds a policy reference and a rider type as mutable Strings that start empty, with a factory
 * and a copy method.
 */
package layout.bean.adc;

// Bean of one bankrider@adc row: one String per layout field.
public class BankriderBean {
	private String policyRef = "";
	private String riderType = "";

	public static BankriderBean newInstance() {
		return new BankriderBean();
	}

	/**
	 * Both values are carried into a new, independent bean.
	 */
	public BankriderBean copy() {
		BankriderBean b = new BankriderBean();
		b.policyRef = policyRef;
		b.riderType = riderType;
		return b;
	}

	public String getPolicyRef() {
		return policyRef;
	}

	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}
}
