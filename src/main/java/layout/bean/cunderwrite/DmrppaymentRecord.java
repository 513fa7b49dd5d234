/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrppaymentBean and a Record of dmrppayment@cunderwrite.
public class DmrppaymentRecord {
	public static Record getRecord(DmrppaymentBean bean) {
		return BeanRecord.toRecord(bean, "dmrppayment@cunderwrite");
	}

	public static DmrppaymentBean getDmrppaymentBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrppaymentBean) BeanRecord.toBean(record, DmrppaymentBean.class);
	}
}
