/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmremarkYYMMBean and a Record of dmremarkYYMM@cunderwrite.
public class DmremarkYYMMRecord {
	public static Record getRecord(DmremarkYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmremarkYYMM@cunderwrite");
	}

	public static DmremarkYYMMBean getDmremarkYYMMBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmremarkYYMMBean) BeanRecord.toBean(record, DmremarkYYMMBean.class);
	}
}
