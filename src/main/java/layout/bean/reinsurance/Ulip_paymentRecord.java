/*
 * Maps Ulip_paymentBean to and from a Record by handing both directions to BeanRecord with the
 * ulip_payment@reinsurance layout.
 */
package layout.bean.reinsurance;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Ulip_paymentBean and a Record of ulip_payment@reinsurance.
public class Ulip_paymentRecord {
	public static Record getRecord(Ulip_paymentBean bean) {
		return BeanRecord.toRecord(bean, "ulip_payment@reinsurance");
	}

	public static Ulip_paymentBean getUlip_paymentBean(Record record) {
		// The cast throws ClassCastException if toBean returns another type.
		return (Ulip_paymentBean) BeanRecord.toBean(record, Ulip_paymentBean.class);
	}
}
