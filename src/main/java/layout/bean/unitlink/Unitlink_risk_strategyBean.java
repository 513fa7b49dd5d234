/*
 * Holds one unitlink_risk_strategy@unitlink row as two String fields, referenceID and fundID, both
 * starting as "".
 */
package layout.bean.unitlink;

// Bean of one unitlink_risk_strategy@unitlink row: one String per layout field.
public class Unitlink_risk_strategyBean {
	private String referenceID = "";
	private String fundID = "";

	public static Unitlink_risk_strategyBean newInstance() {
		return new Unitlink_risk_strategyBean();
	}

	/**
	 * copy shares the two String references, which keeps the beans independent because Strings
	 * cannot change.
	 */
	public Unitlink_risk_strategyBean copy() {
		Unitlink_risk_strategyBean b = new Unitlink_risk_strategyBean();
		b.referenceID = referenceID;
		b.fundID = fundID;
		return b;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getFundID() {
		return fundID;
	}

	public void setFundID(String fundID) {
		this.fundID = fundID;
	}
}
