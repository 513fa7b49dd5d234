/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlitrnYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlitrnYYYYMMDDBean and a Record of alitrnYYYYMMDD@srvservice.
public class AlitrnYYYYMMDDRecord {
	public static Record getRecord(AlitrnYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "alitrnYYYYMMDD@srvservice");
	}

	public static AlitrnYYYYMMDDBean getAlitrnYYYYMMDDBean(Record record) {
		return (AlitrnYYYYMMDDBean) BeanRecord.toBean(record, AlitrnYYYYMMDDBean.class);
	}
}
