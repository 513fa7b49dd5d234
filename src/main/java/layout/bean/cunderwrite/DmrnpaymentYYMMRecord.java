/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrnpaymentYYMMBean and a Record of dmrnpaymentYYMM@cunderwrite.
public class DmrnpaymentYYMMRecord {
	public static Record getRecord(DmrnpaymentYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmrnpaymentYYMM@cunderwrite");
	}

	public static DmrnpaymentYYMMBean getDmrnpaymentYYMMBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrnpaymentYYMMBean) BeanRecord.toBean(record, DmrnpaymentYYMMBean.class);
	}
}
