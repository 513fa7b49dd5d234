/*
 * Converts between a StatusueBean and a Record through BeanRecord, using the fixed layout name
 * statusue@srvservice.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between StatusueBean and a Record of statusue@srvservice.
public class StatusueRecord {
	public static Record getRecord(StatusueBean bean) {
		return BeanRecord.toRecord(bean, "statusue@srvservice");
	}

	public static StatusueBean getStatusueBean(Record record) {
		return (StatusueBean) BeanRecord.toBean(record, StatusueBean.class);
	}
}
