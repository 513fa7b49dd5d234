/*
 * The two static methods pass through to BeanRecord and hold no state. The layout name is a fixed
 * string literal, and toBean's result is cast to ContacthospitalBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ContacthospitalBean and a Record of contacthospital@cunderwrite.
public class ContacthospitalRecord {
	public static Record getRecord(ContacthospitalBean bean) {
		return BeanRecord.toRecord(bean, "contacthospital@cunderwrite");
	}

	public static ContacthospitalBean getContacthospitalBean(Record record) {
		return (ContacthospitalBean) BeanRecord.toBean(record, ContacthospitalBean.class);
	}
}
