/*
 * Holds six text values for one row: branch, temporary policy number, relation, two dates and a
 * result, each defaulting to an empty string. Setters overwrite single values without checks, and
 * copy() returns a separate bean carrying the same six.
 */
package layout.bean.cunderwrite;

// Bean of one saliva@cunderwrite row: one String per layout field.
public class SalivaBean {
	private String branch = "";
	private String tempPolicyNo = "";
	private String relation = "";
	private String getTubeDate = "";
	private String fromLabDate = "";
	private String result = "";

	public static SalivaBean newInstance() {
		return new SalivaBean();
	}

	/**
	 * Copies each field into a new bean. It must list every field, or a missing one stays "" in
	 * the copy.
	 */
	public SalivaBean copy() {
		SalivaBean b = new SalivaBean();
		b.branch = branch;
		b.tempPolicyNo = tempPolicyNo;
		b.relation = relation;
		b.getTubeDate = getTubeDate;
		b.fromLabDate = fromLabDate;
		b.result = result;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getGetTubeDate() {
		return getTubeDate;
	}

	public void setGetTubeDate(String getTubeDate) {
		this.getTubeDate = getTubeDate;
	}

	public String getFromLabDate() {
		return fromLabDate;
	}

	public void setFromLabDate(String fromLabDate) {
		this.fromLabDate = fromLabDate;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
