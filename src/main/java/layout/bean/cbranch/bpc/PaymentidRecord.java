/*
 * Forwards both conversions to BeanRecord with the paymentid@cbranch layout name or the
 * PaymentidBean class, casting the bean result.
 */
package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PaymentidBean and a Record of paymentid@cbranch.
public class PaymentidRecord {
	public static Record getRecord(PaymentidBean bean) {
		return BeanRecord.toRecord(bean, "paymentid@cbranch");
	}

	public static PaymentidBean getPaymentidBean(Record record) {
		return (PaymentidBean) BeanRecord.toBean(record, PaymentidBean.class);
	}
}
