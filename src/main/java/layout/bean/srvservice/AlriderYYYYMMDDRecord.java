/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlriderYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlriderYYYYMMDDBean and a Record of alriderYYYYMMDD@srvservice.
public class AlriderYYYYMMDDRecord {
	public static Record getRecord(AlriderYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "alriderYYYYMMDD@srvservice");
	}

	public static AlriderYYYYMMDDBean getAlriderYYYYMMDDBean(Record record) {
		return (AlriderYYYYMMDDBean) BeanRecord.toBean(record, AlriderYYYYMMDDBean.class);
	}
}
