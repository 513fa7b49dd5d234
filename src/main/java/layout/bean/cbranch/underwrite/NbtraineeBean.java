/*
 * Links tempPolicyNo to traineeID for an nbtrainee@cbranch row. Both Strings start as "" and are
 * stored without any check. copy returns a separate bean holding the same two references.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbtrainee@cbranch row: one String per layout field.
public class NbtraineeBean {
	private String tempPolicyNo = "";
	private String traineeID = "";

	public static NbtraineeBean newInstance() {
		return new NbtraineeBean();
	}

	/**
	 * Setters change only their own bean, so changing a copy leaves the source unchanged.
	 */
	public NbtraineeBean copy() {
		NbtraineeBean b = new NbtraineeBean();
		b.tempPolicyNo = tempPolicyNo;
		b.traineeID = traineeID;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getTraineeID() {
		return traineeID;
	}

	public void setTraineeID(String traineeID) {
		this.traineeID = traineeID;
	}
}
