/*
 * Holds six fields of one row as Strings, starting empty, with plain getters and setters, a
 * newInstance factory and a copy method that duplicates every field.
 */
package layout.bean.cunderwrite;

// Bean of one diseaseapp@cunderwrite row: one String per layout field.
public class DiseaseappBean {
	private String applicationNo = "";
	/**
	 * yymm is plain text with no format check, so any String the setter gets is stored unchanged.
	 */
	private String yymm = "";
	private String healthcode = "";
	private String imgname = "";
	private String policyNo = "";
	private String planCode = "";

	public static DiseaseappBean newInstance() {
		return new DiseaseappBean();
	}

	/**
	 * Field order in copy follows the declarations. A new field must be added here too, or copies
	 * of the bean leave it empty.
	 */
	public DiseaseappBean copy() {
		DiseaseappBean b = new DiseaseappBean();
		b.applicationNo = applicationNo;
		b.yymm = yymm;
		b.healthcode = healthcode;
		b.imgname = imgname;
		b.policyNo = policyNo;
		b.planCode = planCode;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getHealthcode() {
		return healthcode;
	}

	public void setHealthcode(String healthcode) {
		this.healthcode = healthcode;
	}

	public String getImgname() {
		return imgname;
	}

	public void setImgname(String imgname) {
		this.imgname = imgname;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
}
