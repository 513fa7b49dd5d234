/*
 * Six String fields with getters and setters, a static factory and a field-by-field copy, with no
 * logic of its own.
 */
package layout.bean.cunderwrite;

// Bean of one companycode@cunderwrite row: one String per layout field.
public class CompanycodeBean {
	private String reference = "";
	private String companyCode = "";
	/**
	 * life, term and accident are three separate String fields; the class sets no rule that links
	 * them.
	 */
	private String life = "";
	private String term = "";
	private String accident = "";
	/**
	 * reserve defaults to "" like every other field.
	 */
	private String reserve = "";

	public static CompanycodeBean newInstance() {
		return new CompanycodeBean();
	}

	/**
	 * Copies all six fields; String immutability leaves the copy independent under later setter
	 * calls.
	 */
	public CompanycodeBean copy() {
		CompanycodeBean b = new CompanycodeBean();
		b.reference = reference;
		b.companyCode = companyCode;
		b.life = life;
		b.term = term;
		b.accident = accident;
		b.reserve = reserve;
		return b;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getLife() {
		return life;
	}

	public void setLife(String life) {
		this.life = life;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getAccident() {
		return accident;
	}

	public void setAccident(String accident) {
		this.accident = accident;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
