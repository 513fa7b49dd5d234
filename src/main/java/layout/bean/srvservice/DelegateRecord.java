/*
 * Converts between a DelegateBean and a Record through BeanRecord, using the fixed layout name
 * delegate@srvservice.
 */
package layout.bean.srvservice;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DelegateBean and a Record of delegate@srvservice.
public class DelegateRecord {
	public static Record getRecord(DelegateBean bean) {
		return BeanRecord.toRecord(bean, "delegate@srvservice");
	}

	public static DelegateBean getDelegateBean(Record record) {
		return (DelegateBean) BeanRecord.toBean(record, DelegateBean.class);
	}
}
