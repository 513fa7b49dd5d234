/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlnameYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlnameYYYYMMDDBean and a Record of alnameYYYYMMDD@srvservice.
public class AlnameYYYYMMDDRecord {
	public static Record getRecord(AlnameYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "alnameYYYYMMDD@srvservice");
	}

	public static AlnameYYYYMMDDBean getAlnameYYYYMMDDBean(Record record) {
		return (AlnameYYYYMMDDBean) BeanRecord.toBean(record, AlnameYYYYMMDDBean.class);
	}
}
