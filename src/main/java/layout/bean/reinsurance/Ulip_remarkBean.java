/*
 * Carries policy_no, seq and remark as text; all three start as "", and copy duplicates them into
 * a new, independent bean.
 */
package layout.bean.reinsurance;

// Bean of one ulip_remark@reinsurance row: one String per layout field.
public class Ulip_remarkBean {
	private String policy_no = "";
	/**
	 * seq is kept as text; nothing here converts or range-checks it.
	 */
	private String seq = "";
	private String remark = "";

	public static Ulip_remarkBean newInstance() {
		return new Ulip_remarkBean();
	}

	public Ulip_remarkBean copy() {
		Ulip_remarkBean b = new Ulip_remarkBean();
		b.policy_no = policy_no;
		b.seq = seq;
		b.remark = remark;
		return b;
	}

	public String getPolicy_no() {
		return policy_no;
	}

	public void setPolicy_no(String policy_no) {
		this.policy_no = policy_no;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
