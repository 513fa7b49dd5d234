/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrenewpaYYYYBean and a Record of dmrenewpaYYYY@cunderwrite.
public class DmrenewpaYYYYRecord {
	public static Record getRecord(DmrenewpaYYYYBean bean) {
		return BeanRecord.toRecord(bean, "dmrenewpaYYYY@cunderwrite");
	}

	public static DmrenewpaYYYYBean getDmrenewpaYYYYBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrenewpaYYYYBean) BeanRecord.toBean(record, DmrenewpaYYYYBean.class);
	}
}
