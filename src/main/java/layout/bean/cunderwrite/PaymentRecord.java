package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PaymentBean and a Record of payment@cunderwrite.
public class PaymentRecord {
	public static Record getRecord(PaymentBean bean) {
		return BeanRecord.toRecord(bean, "payment@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean yields anything other than PaymentBean.
	 */
	public static PaymentBean getPaymentBean(Record record) {
		return (PaymentBean) BeanRecord.toBean(record, PaymentBean.class);
	}
}
