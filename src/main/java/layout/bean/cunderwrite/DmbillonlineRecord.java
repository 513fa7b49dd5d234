/*
 * Keeps no state and does no mapping itself: both static methods delegate to BeanRecord, one
 * passing this layout's name and one the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbillonlineBean and a Record of dmbillonline@cunderwrite.
public class DmbillonlineRecord {
	public static Record getRecord(DmbillonlineBean bean) {
		return BeanRecord.toRecord(bean, "dmbillonline@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another type.
	 */
	public static DmbillonlineBean getDmbillonlineBean(Record record) {
		return (DmbillonlineBean) BeanRecord.toBean(record, DmbillonlineBean.class);
	}
}
