/*
 * Stateless converters: getRecord hands BeanRecord the bean plus a fixed layout name, and the
 * reverse method hands it the record plus this bean's class, so calls need no order.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConfirmationcallquestionBean and a Record of confirmationcallquestion@cunderwrite.
public class ConfirmationcallquestionRecord {
	public static Record getRecord(ConfirmationcallquestionBean bean) {
		return BeanRecord.toRecord(bean, "confirmationcallquestion@cunderwrite");
	}

	public static ConfirmationcallquestionBean getConfirmationcallquestionBean(Record record) {
		// A null from toBean casts to null; any other class throws ClassCastException.
		return (ConfirmationcallquestionBean) BeanRecord.toBean(record, ConfirmationcallquestionBean.class);
	}
}
