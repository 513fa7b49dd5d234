/*
 * Two static adapters link DmindprintqBean to BeanRecord: one builds a Record under the
 * dmindprintq layout name, the other rebuilds the bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmindprintqBean and a Record of dmindprintq@cunderwrite.
public class DmindprintqRecord {
	public static Record getRecord(DmindprintqBean bean) {
		return BeanRecord.toRecord(bean, "dmindprintq@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another class.
	 */
	public static DmindprintqBean getDmindprintqBean(Record record) {
		return (DmindprintqBean) BeanRecord.toBean(record, DmindprintqBean.class);
	}
}
