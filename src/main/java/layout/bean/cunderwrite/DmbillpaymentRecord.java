/*
 * Keeps no state: each static method makes one BeanRecord call, naming the dmbillpayment layout to
 * build a Record or the bean class to read one.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbillpaymentBean and a Record of dmbillpayment@cunderwrite.
public class DmbillpaymentRecord {
	public static Record getRecord(DmbillpaymentBean bean) {
		return BeanRecord.toRecord(bean, "dmbillpayment@cunderwrite");
	}

	public static DmbillpaymentBean getDmbillpaymentBean(Record record) {
		return (DmbillpaymentBean) BeanRecord.toBean(record, DmbillpaymentBean.class);
	}
}
