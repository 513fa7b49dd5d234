/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrpinterestBean and a Record of dmrpinterest@cunderwrite.
public class DmrpinterestRecord {
	public static Record getRecord(DmrpinterestBean bean) {
		return BeanRecord.toRecord(bean, "dmrpinterest@cunderwrite");
	}

	public static DmrpinterestBean getDmrpinterestBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrpinterestBean) BeanRecord.toBean(record, DmrpinterestBean.class);
	}
}
