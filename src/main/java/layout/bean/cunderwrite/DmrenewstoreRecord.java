/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrenewstoreBean and a Record of dmrenewstore@cunderwrite.
public class DmrenewstoreRecord {
	public static Record getRecord(DmrenewstoreBean bean) {
		return BeanRecord.toRecord(bean, "dmrenewstore@cunderwrite");
	}

	public static DmrenewstoreBean getDmrenewstoreBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrenewstoreBean) BeanRecord.toBean(record, DmrenewstoreBean.class);
	}
}
