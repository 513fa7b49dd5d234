/*
 * Ties BeanRecord to the paprintq@cunderwrite layout so callers convert the 63-field bean in one
 * call.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PaprintqBean and a Record of paprintq@cunderwrite.
public class PaprintqRecord {
	public static Record getRecord(PaprintqBean bean) {
		return BeanRecord.toRecord(bean, "paprintq@cunderwrite");
	}

	public static PaprintqBean getPaprintqBean(Record record) {
		// The cast throws ClassCastException if toBean returns another class.
		return (PaprintqBean) BeanRecord.toBean(record, PaprintqBean.class);
	}
}
