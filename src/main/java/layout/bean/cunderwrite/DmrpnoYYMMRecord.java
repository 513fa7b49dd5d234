/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrpnoYYMMBean and a Record of dmrpnoYYMM@cunderwrite.
public class DmrpnoYYMMRecord {
	public static Record getRecord(DmrpnoYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmrpnoYYMM@cunderwrite");
	}

	public static DmrpnoYYMMBean getDmrpnoYYMMBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrpnoYYMMBean) BeanRecord.toBean(record, DmrpnoYYMMBean.class);
	}
}
