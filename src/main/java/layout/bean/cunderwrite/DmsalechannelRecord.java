/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmsalechannelBean and a Record of dmsalechannel@cunderwrite.
public class DmsalechannelRecord {
	public static Record getRecord(DmsalechannelBean bean) {
		return BeanRecord.toRecord(bean, "dmsalechannel@cunderwrite");
	}

	public static DmsalechannelBean getDmsalechannelBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmsalechannelBean) BeanRecord.toBean(record, DmsalechannelBean.class);
	}
}
