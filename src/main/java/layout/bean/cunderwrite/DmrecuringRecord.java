/*
 * Static bridge for recurring-charge rows: getRecord uses layout "dmrecuringind"-free name
 * "dmrecuring@cunderwrite" with BeanRecord.toRecord, and getDmrecuringBean casts the result of
 * BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrecuringBean and a Record of dmrecuring@cunderwrite.
public class DmrecuringRecord {
	public static Record getRecord(DmrecuringBean bean) {
		return BeanRecord.toRecord(bean, "dmrecuring@cunderwrite");
	}

	public static DmrecuringBean getDmrecuringBean(Record record) {
		return (DmrecuringBean) BeanRecord.toBean(record, DmrecuringBean.class);
	}
}
