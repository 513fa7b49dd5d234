/*
 * Delegates both directions to BeanRecord, naming the dmbillpaymentdetail@cunderwrite layout for
 * writes and the DmbillpaymentdetailBean class for reads.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbillpaymentdetailBean and a Record of dmbillpaymentdetail@cunderwrite.
public class DmbillpaymentdetailRecord {
	public static Record getRecord(DmbillpaymentdetailBean bean) {
		return BeanRecord.toRecord(bean, "dmbillpaymentdetail@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean yields another type.
	 */
	public static DmbillpaymentdetailBean getDmbillpaymentdetailBean(Record record) {
		return (DmbillpaymentdetailBean) BeanRecord.toBean(record, DmbillpaymentdetailBean.class);
	}
}
