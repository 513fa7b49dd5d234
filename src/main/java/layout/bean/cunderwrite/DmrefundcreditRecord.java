/*
 * Static bridge for credit refund rows: getRecord passes "dmrefundcredit@cunderwrite" to
 * BeanRecord.toRecord, and getDmrefundcreditBean casts the result of BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrefundcreditBean and a Record of dmrefundcredit@cunderwrite.
public class DmrefundcreditRecord {
	public static Record getRecord(DmrefundcreditBean bean) {
		return BeanRecord.toRecord(bean, "dmrefundcredit@cunderwrite");
	}

	public static DmrefundcreditBean getDmrefundcreditBean(Record record) {
		return (DmrefundcreditBean) BeanRecord.toBean(record, DmrefundcreditBean.class);
	}
}
