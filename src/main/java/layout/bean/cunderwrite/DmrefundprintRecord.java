/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrefundprintBean and a Record of dmrefundprint@cunderwrite.
public class DmrefundprintRecord {
	public static Record getRecord(DmrefundprintBean bean) {
		return BeanRecord.toRecord(bean, "dmrefundprint@cunderwrite");
	}

	public static DmrefundprintBean getDmrefundprintBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrefundprintBean) BeanRecord.toBean(record, DmrefundprintBean.class);
	}
}
