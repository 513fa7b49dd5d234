/*
 * Holds no state; getRecord passes the bean and a fixed layout name to BeanRecord, and the reverse
 * passes the record and the bean class, so calls can come in any order.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConfirmationcallremarkBean and a Record of confirmationcallremark@cunderwrite.
public class ConfirmationcallremarkRecord {
	public static Record getRecord(ConfirmationcallremarkBean bean) {
		return BeanRecord.toRecord(bean, "confirmationcallremark@cunderwrite");
	}

	public static ConfirmationcallremarkBean getConfirmationcallremarkBean(Record record) {
		// Null from toBean stays null; an object of another class throws ClassCastException at
		// this cast.
		return (ConfirmationcallremarkBean) BeanRecord.toBean(record, ConfirmationcallremarkBean.class);
	}
}
