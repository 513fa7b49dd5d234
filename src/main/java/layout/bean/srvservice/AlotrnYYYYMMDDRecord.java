/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlotrnYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlotrnYYYYMMDDBean and a Record of alotrnYYYYMMDD@srvservice.
public class AlotrnYYYYMMDDRecord {
	public static Record getRecord(AlotrnYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "alotrnYYYYMMDD@srvservice");
	}

	public static AlotrnYYYYMMDDBean getAlotrnYYYYMMDDBean(Record record) {
		return (AlotrnYYYYMMDDBean) BeanRecord.toBean(record, AlotrnYYYYMMDDBean.class);
	}
}
