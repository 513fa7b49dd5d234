/*
 * Holds six String values for one medical row, each starting as the empty string. medicalSum and
 * insuredSum are text rather than numbers, so totals are neither parsed nor checked. The setters
 * store any argument, null included. copy makes an independent duplicate.
 */
package layout.bean.hbranch;

// Bean of one nbmedical@hbranch row: one String per layout field.
public class NbmedicalBean {
	private String tempPolicyNo = "";
	private String policyNo = "";
	/**
	 * Sums are stored as text; any comparison or addition needs a conversion by the caller first.
	 */
	private String medicalSum = "";
	private String insuredSum = "";
	private String infoDate = "";
	private String infoTime = "";

	public static NbmedicalBean newInstance() {
		return new NbmedicalBean();
	}

	/**
	 * Copies all six fields into a new bean; the shared String references are immutable, so the
	 * two beans stay independent.
	 */
	public NbmedicalBean copy() {
		NbmedicalBean b = new NbmedicalBean();
		b.tempPolicyNo = tempPolicyNo;
		b.policyNo = policyNo;
		b.medicalSum = medicalSum;
		b.insuredSum = insuredSum;
		b.infoDate = infoDate;
		b.infoTime = infoTime;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getMedicalSum() {
		return medicalSum;
	}

	public void setMedicalSum(String medicalSum) {
		this.medicalSum = medicalSum;
	}

	public String getInsuredSum() {
		return insuredSum;
	}

	public void setInsuredSum(String insuredSum) {
		this.insuredSum = insuredSum;
	}

	public String getInfoDate() {
		return infoDate;
	}

	public void setInfoDate(String infoDate) {
		this.infoDate = infoDate;
	}

	public String getInfoTime() {
		return infoTime;
	}

	public void setInfoTime(String infoTime) {
		this.infoTime = infoTime;
	}
}
