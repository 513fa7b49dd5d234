/*
 * Holds one dmtsrstruct@cunderwrite row as five Strings, agentCode, positionCode, parentAgentCode,
 * channelCode and opCode, each starting empty, with accessors, a static factory and a copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrstruct@cunderwrite row: one String per layout field.
public class DmtsrstructBean {
	private String agentCode = "";
	private String positionCode = "";
	/**
	 * parentAgentCode is plain text; the bean does not check that it matches another row's
	 * agentCode or that it differs from this row's own agentCode.
	 */
	private String parentAgentCode = "";
	private String channelCode = "";
	private String opCode = "";

	public static DmtsrstructBean newInstance() {
		return new DmtsrstructBean();
	}

	/**
	 * Copies all five fields, so the new bean is unaffected by later setter calls on this one.
	 */
	public DmtsrstructBean copy() {
		DmtsrstructBean b = new DmtsrstructBean();
		b.agentCode = agentCode;
		b.positionCode = positionCode;
		b.parentAgentCode = parentAgentCode;
		b.channelCode = channelCode;
		b.opCode = opCode;
		return b;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getParentAgentCode() {
		return parentAgentCode;
	}

	public void setParentAgentCode(String parentAgentCode) {
		this.parentAgentCode = parentAgentCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}
}
