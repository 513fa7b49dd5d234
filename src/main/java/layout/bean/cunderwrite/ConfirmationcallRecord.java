/*
 * Stateless: getRecord gives BeanRecord the bean and a fixed layout name, while the other method
 * gives it the record and the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConfirmationcallBean and a Record of confirmationcall@cunderwrite.
public class ConfirmationcallRecord {
	public static Record getRecord(ConfirmationcallBean bean) {
		return BeanRecord.toRecord(bean, "confirmationcall@cunderwrite");
	}

	public static ConfirmationcallBean getConfirmationcallBean(Record record) {
		// toBean's result is cast, so null passes through and an object of another class throws
		// ClassCastException.
		return (ConfirmationcallBean) BeanRecord.toBean(record, ConfirmationcallBean.class);
	}
}
