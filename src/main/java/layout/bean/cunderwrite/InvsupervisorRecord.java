/*
 * getRecord hands the bean to BeanRecord.toRecord with layout name invsupervisor@cunderwrite.
 * getInvsupervisorBean casts BeanRecord.toBean's result for InvsupervisorBean.class back to that
 * type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InvsupervisorBean and a Record of invsupervisor@cunderwrite.
public class InvsupervisorRecord {
	public static Record getRecord(InvsupervisorBean bean) {
		return BeanRecord.toRecord(bean, "invsupervisor@cunderwrite");
	}

	public static InvsupervisorBean getInvsupervisorBean(Record record) {
		return (InvsupervisorBean) BeanRecord.toBean(record, InvsupervisorBean.class);
	}
}
