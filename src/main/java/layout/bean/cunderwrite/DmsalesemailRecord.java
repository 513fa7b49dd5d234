/*
 * Maps a DmsalesemailBean to a Record of the dmsalesemail@cunderwrite layout through
 * BeanRecord.toRecord, and a Record back to a bean through BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmsalesemailBean and a Record of dmsalesemail@cunderwrite.
public class DmsalesemailRecord {
	public static Record getRecord(DmsalesemailBean bean) {
		return BeanRecord.toRecord(bean, "dmsalesemail@cunderwrite");
	}

	public static DmsalesemailBean getDmsalesemailBean(Record record) {
		return (DmsalesemailBean) BeanRecord.toBean(record, DmsalesemailBean.class);
	}
}
