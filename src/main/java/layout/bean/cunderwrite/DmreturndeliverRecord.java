/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name, as a string literal.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmreturndeliverBean and a Record of dmreturndeliver@cunderwrite.
public class DmreturndeliverRecord {
	public static Record getRecord(DmreturndeliverBean bean) {
		return BeanRecord.toRecord(bean, "dmreturndeliver@cunderwrite");
	}

	public static DmreturndeliverBean getDmreturndeliverBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmreturndeliverBean) BeanRecord.toBean(record, DmreturndeliverBean.class);
	}
}
