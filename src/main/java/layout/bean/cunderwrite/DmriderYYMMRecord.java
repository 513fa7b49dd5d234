/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmriderYYMMBean and a Record of dmriderYYMM@cunderwrite.
public class DmriderYYMMRecord {
	public static Record getRecord(DmriderYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmriderYYMM@cunderwrite");
	}

	public static DmriderYYMMBean getDmriderYYMMBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmriderYYMMBean) BeanRecord.toBean(record, DmriderYYMMBean.class);
	}
}
