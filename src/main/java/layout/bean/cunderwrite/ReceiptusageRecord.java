/*
 * Maps a ReceiptusageBean to a Record of the receiptusage@cunderwrite layout through BeanRecord,
 * and maps it back by casting the bean BeanRecord returns to ReceiptusageBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReceiptusageBean and a Record of receiptusage@cunderwrite.
public class ReceiptusageRecord {
	public static Record getRecord(ReceiptusageBean bean) {
		return BeanRecord.toRecord(bean, "receiptusage@cunderwrite");
	}

	public static ReceiptusageBean getReceiptusageBean(Record record) {
		return (ReceiptusageBean) BeanRecord.toBean(record, ReceiptusageBean.class);
	}
}
