/*
 * Static converters: getRecord passes the bean and the fixed layout name to BeanRecord.toRecord,
 * and getAlnmbnYYYYMMDDBean casts what BeanRecord.toBean returns.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AlnmbnYYYYMMDDBean and a Record of alnmbnYYYYMMDD@srvservice.
public class AlnmbnYYYYMMDDRecord {
	public static Record getRecord(AlnmbnYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "alnmbnYYYYMMDD@srvservice");
	}

	public static AlnmbnYYYYMMDDBean getAlnmbnYYYYMMDDBean(Record record) {
		return (AlnmbnYYYYMMDDBean) BeanRecord.toBean(record, AlnmbnYYYYMMDDBean.class);
	}
}
