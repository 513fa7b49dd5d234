/*
 * Converts between a ReYYYYMMDDBean and a Record through BeanRecord, using the literal layout name
 * reYYYYMMDD@srvservice.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReYYYYMMDDBean and a Record of reYYYYMMDD@srvservice.
public class ReYYYYMMDDRecord {
	public static Record getRecord(ReYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "reYYYYMMDD@srvservice");
	}

	public static ReYYYYMMDDBean getReYYYYMMDDBean(Record record) {
		return (ReYYYYMMDDBean) BeanRecord.toBean(record, ReYYYYMMDDBean.class);
	}
}
