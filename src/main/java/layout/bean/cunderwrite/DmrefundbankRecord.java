/*
 * Static bridge for bank refund rows: getRecord sends the bean and "dmrefundbank@cunderwrite" to
 * BeanRecord.toRecord, and getDmrefundbankBean casts the bean that BeanRecord.toBean builds.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrefundbankBean and a Record of dmrefundbank@cunderwrite.
public class DmrefundbankRecord {
	public static Record getRecord(DmrefundbankBean bean) {
		return BeanRecord.toRecord(bean, "dmrefundbank@cunderwrite");
	}

	public static DmrefundbankBean getDmrefundbankBean(Record record) {
		return (DmrefundbankBean) BeanRecord.toBean(record, DmrefundbankBean.class);
	}
}
