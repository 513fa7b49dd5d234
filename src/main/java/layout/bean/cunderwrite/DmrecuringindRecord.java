/*
 * Static bridge for this row type: getRecord passes the bean with "dmrecuringind@cunderwrite" to
 * BeanRecord.toRecord, and getDmrecuringindBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrecuringindBean and a Record of dmrecuringind@cunderwrite.
public class DmrecuringindRecord {
	public static Record getRecord(DmrecuringindBean bean) {
		return BeanRecord.toRecord(bean, "dmrecuringind@cunderwrite");
	}

	public static DmrecuringindBean getDmrecuringindBean(Record record) {
		return (DmrecuringindBean) BeanRecord.toBean(record, DmrecuringindBean.class);
	}
}
