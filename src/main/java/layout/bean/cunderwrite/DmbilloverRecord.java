/*
 * Both static methods delegate to BeanRecord: one names the dmbillover layout, the other passes
 * the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbilloverBean and a Record of dmbillover@cunderwrite.
public class DmbilloverRecord {
	public static Record getRecord(DmbilloverBean bean) {
		return BeanRecord.toRecord(bean, "dmbillover@cunderwrite");
	}

	/**
	 * Throws ClassCastException if toBean returns anything but a DmbilloverBean.
	 */
	public static DmbilloverBean getDmbilloverBean(Record record) {
		return (DmbilloverBean) BeanRecord.toBean(record, DmbilloverBean.class);
	}
}
