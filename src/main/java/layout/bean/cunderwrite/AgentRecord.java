package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AgentBean and a Record of agent@cunderwrite.
public class AgentRecord {
	public static Record getRecord(AgentBean bean) {
		return BeanRecord.toRecord(bean, "agent@cunderwrite");
	}

	/**
	 * The class argument picks the bean type that the cast expects.
	 */
	public static AgentBean getAgentBean(Record record) {
		return (AgentBean) BeanRecord.toBean(record, AgentBean.class);
	}
}
