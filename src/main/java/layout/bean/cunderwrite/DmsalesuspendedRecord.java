/*
 * Static conversion pair for the dmsalesuspended@cunderwrite layout: getRecord passes a
 * DmsalesuspendedBean to BeanRecord.toRecord, and getDmsalesuspendedBean casts the result of
 * BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmsalesuspendedBean and a Record of dmsalesuspended@cunderwrite.
public class DmsalesuspendedRecord {
	public static Record getRecord(DmsalesuspendedBean bean) {
		return BeanRecord.toRecord(bean, "dmsalesuspended@cunderwrite");
	}

	public static DmsalesuspendedBean getDmsalesuspendedBean(Record record) {
		return (DmsalesuspendedBean) BeanRecord.toBean(record, DmsalesuspendedBean.class);
	}
}
