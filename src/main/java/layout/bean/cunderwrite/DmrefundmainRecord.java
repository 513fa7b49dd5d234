/*
 * Static bridge for main refund rows: getRecord sends the bean with "dmrefundmain@cunderwrite" to
 * BeanRecord.toRecord, and the reverse method casts the bean built by BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrefundmainBean and a Record of dmrefundmain@cunderwrite.
public class DmrefundmainRecord {
	public static Record getRecord(DmrefundmainBean bean) {
		return BeanRecord.toRecord(bean, "dmrefundmain@cunderwrite");
	}

	/**
	 * Casts what BeanRecord.toBean returns for DmrefundmainBean.class; a result of another type
	 * would throw ClassCastException here.
	 */
	public static DmrefundmainBean getDmrefundmainBean(Record record) {
		return (DmrefundmainBean) BeanRecord.toBean(record, DmrefundmainBean.class);
	}
}
