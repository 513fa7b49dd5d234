/*
 * Maps the bean to a Record of the dmacYYYYMMDD layout and back, letting BeanRecord do the work
 * and casting its result to the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmacYYYYMMDDBean and a Record of dmacYYYYMMDD@cunderwrite.
public class DmacYYYYMMDDRecord {
	public static Record getRecord(DmacYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "dmacYYYYMMDD@cunderwrite");
	}

	public static DmacYYYYMMDDBean getDmacYYYYMMDDBean(Record record) {
		return (DmacYYYYMMDDBean) BeanRecord.toBean(record, DmacYYYYMMDDBean.class);
	}
}
