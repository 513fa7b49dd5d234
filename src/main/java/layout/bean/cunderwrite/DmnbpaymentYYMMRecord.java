/*
 * getRecord passes the bean with its fixed layout name to BeanRecord.toRecord, and
 * getDmnbpaymentYYMMBean casts the result of BeanRecord.toBean, so any other returned type throws
 * ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnbpaymentYYMMBean and a Record of dmnbpaymentYYMM@cunderwrite.
public class DmnbpaymentYYMMRecord {
	public static Record getRecord(DmnbpaymentYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmnbpaymentYYMM@cunderwrite");
	}

	public static DmnbpaymentYYMMBean getDmnbpaymentYYMMBean(Record record) {
		return (DmnbpaymentYYMMBean) BeanRecord.toBean(record, DmnbpaymentYYMMBean.class);
	}
}
