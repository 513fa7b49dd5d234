/*
 * Holds one row's six values as mutable String fields that start as the empty string. It offers a
 * factory, a copy of all six fields, and getters and setters that pass values through unchanged.
 * The ID, the amount and the name parts are all text, and nothing checks their content.
 */
package layout.bean.cbranch.bpc;

// Bean of one agcheque@cbranch row: one String per layout field.
public class AgchequeBean {
	private String citizenID = "";
	/**
	 * The amount is text; "500" and "500.00" are stored as different strings.
	 */
	private String amount = "";
	private String branch = "";
	private String ownFirstName = "";
	private String ownLastName = "";
	private String reserve = "";

	public static AgchequeBean newInstance() {
		return new AgchequeBean();
	}

	/**
	 * Copies all six fields into a new bean; afterwards the two beans change independently.
	 */
	public AgchequeBean copy() {
		AgchequeBean b = new AgchequeBean();
		b.citizenID = citizenID;
		b.amount = amount;
		b.branch = branch;
		b.ownFirstName = ownFirstName;
		b.ownLastName = ownLastName;
		b.reserve = reserve;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getOwnFirstName() {
		return ownFirstName;
	}

	public void setOwnFirstName(String ownFirstName) {
		this.ownFirstName = ownFirstName;
	}

	public String getOwnLastName() {
		return ownLastName;
	}

	public void setOwnLastName(String ownLastName) {
		this.ownLastName = ownLastName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
