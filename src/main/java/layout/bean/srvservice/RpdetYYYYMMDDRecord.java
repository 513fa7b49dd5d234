/*
 * Converts between an RpdetYYYYMMDDBean and a Record through BeanRecord, using the literal layout
 * name rpdetYYYYMMDD@srvservice.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RpdetYYYYMMDDBean and a Record of rpdetYYYYMMDD@srvservice.
public class RpdetYYYYMMDDRecord {
	public static Record getRecord(RpdetYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "rpdetYYYYMMDD@srvservice");
	}

	public static RpdetYYYYMMDDBean getRpdetYYYYMMDDBean(Record record) {
		return (RpdetYYYYMMDDBean) BeanRecord.toBean(record, RpdetYYYYMMDDBean.class);
	}
}
