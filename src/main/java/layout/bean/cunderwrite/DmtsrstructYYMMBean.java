/*
 * Five String fields with getters and setters, a static factory and a copy method.
 * DmtsrstructYYMMRecord moves instances to and from manit Records through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrstructYYMM@cunderwrite row: one String per layout field.
public class DmtsrstructYYMMBean {
	/**
	 * Every field starts as the empty string, so a new bean returns "" rather than null from each
	 * getter until a setter stores something else.
	 */
	private String agentCode = "";
	private String channelCode = "";
	private String opCode = "";
	private String positionCode = "";
	private String parentAgentCode = "";

	public static DmtsrstructYYMMBean newInstance() {
		return new DmtsrstructYYMMBean();
	}

	/**
	 * Copies all five references. Because String is immutable, a later setter call on either bean
	 * leaves the other unchanged.
	 */
	public DmtsrstructYYMMBean copy() {
		DmtsrstructYYMMBean b = new DmtsrstructYYMMBean();
		b.agentCode = agentCode;
		b.channelCode = channelCode;
		b.opCode = opCode;
		b.positionCode = positionCode;
		b.parentAgentCode = parentAgentCode;
		return b;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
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
}
