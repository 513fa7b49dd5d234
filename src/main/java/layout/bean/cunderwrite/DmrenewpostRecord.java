/*
 * Holds no state: both static methods delegate to BeanRecord, and only getRecord passes a layout
 * name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrenewpostBean and a Record of dmrenewpost@cunderwrite.
public class DmrenewpostRecord {
	public static Record getRecord(DmrenewpostBean bean) {
		return BeanRecord.toRecord(bean, "dmrenewpost@cunderwrite");
	}

	public static DmrenewpostBean getDmrenewpostBean(Record record) {
		// The cast assumes toBean builds an instance of the class it is given.
		return (DmrenewpostBean) BeanRecord.toBean(record, DmrenewpostBean.class);
	}
}
