/*
 * Keeps reinsurerCode and name of one reinsurer row as text, both starting as "" and changed only
 * through their setters.
 */
package layout.bean.groupreinsurance;

// Bean of one reinsurer@groupreinsurance row: one String per layout field.
public class ReinsurerBean {
	private String reinsurerCode = "";
	private String name = "";

	public static ReinsurerBean newInstance() {
		return new ReinsurerBean();
	}

	/**
	 * Copies both fields into a new bean that can be changed separately.
	 */
	public ReinsurerBean copy() {
		ReinsurerBean b = new ReinsurerBean();
		b.reinsurerCode = reinsurerCode;
		b.name = name;
		return b;
	}

	public String getReinsurerCode() {
		return reinsurerCode;
	}

	public void setReinsurerCode(String reinsurerCode) {
		this.reinsurerCode = reinsurerCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
