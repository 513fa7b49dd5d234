/*
 * Converts between an IreYYYYMMDDBean and a Record through BeanRecord, using the literal layout
 * name ireYYYYMMDD@srvservice.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between IreYYYYMMDDBean and a Record of ireYYYYMMDD@srvservice.
public class IreYYYYMMDDRecord {
	public static Record getRecord(IreYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "ireYYYYMMDD@srvservice");
	}

	public static IreYYYYMMDDBean getIreYYYYMMDDBean(Record record) {
		return (IreYYYYMMDDBean) BeanRecord.toBean(record, IreYYYYMMDDBean.class);
	}
}
