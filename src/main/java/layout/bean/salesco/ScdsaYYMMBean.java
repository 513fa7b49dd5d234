/*
 * Same three String fields as ScdsaBean, each starting as "", but a distinct type with no
 * conversion between the two, so moving a row across means copying each field through the getters
 * and setters.
 */
package layout.bean.salesco;

// Bean of one scdsaYYMM@salesco row: one String per layout field.
public class ScdsaYYMMBean {
	private String bankFlag = "";
	private String teamCode = "";
	private String salesID = "";

	public static ScdsaYYMMBean newInstance() {
		return new ScdsaYYMMBean();
	}

	public ScdsaYYMMBean copy() {
		ScdsaYYMMBean b = new ScdsaYYMMBean();
		b.bankFlag = bankFlag;
		b.teamCode = teamCode;
		b.salesID = salesID;
		return b;
	}

	public String getBankFlag() {
		return bankFlag;
	}

	public void setBankFlag(String bankFlag) {
		this.bankFlag = bankFlag;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}
}
