/*
 * Holds one transaction entry's sales ID, date and sequence as text, each starting empty; copy
 * assigns all three into a new bean, and setters store references without checks.
 */
package layout.bean.cunderwrite;

// Bean of one nprv_trans@cunderwrite row: one String per layout field.
public class Nprv_transBean {
	private String salesID = "";
	private String transDate = "";
	/**
	 * sequence is text, so "9" compares greater than "10" under compareTo.
	 */
	private String sequence = "";

	public static Nprv_transBean newInstance() {
		return new Nprv_transBean();
	}

	public Nprv_transBean copy() {
		Nprv_transBean b = new Nprv_transBean();
		b.salesID = salesID;
		b.transDate = transDate;
		b.sequence = sequence;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
