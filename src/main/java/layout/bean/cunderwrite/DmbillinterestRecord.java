/*
 * getRecord gives BeanRecord.toRecord the bean and the literal layout name, and
 * getDmbillinterestBean gives BeanRecord.toBean the Record and the bean class, casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbillinterestBean and a Record of dmbillinterest@cunderwrite.
public class DmbillinterestRecord {
	public static Record getRecord(DmbillinterestBean bean) {
		return BeanRecord.toRecord(bean, "dmbillinterest@cunderwrite");
	}

	public static DmbillinterestBean getDmbillinterestBean(Record record) {
		return (DmbillinterestBean) BeanRecord.toBean(record, DmbillinterestBean.class);
	}
}
