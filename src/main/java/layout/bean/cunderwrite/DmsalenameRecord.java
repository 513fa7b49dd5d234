/*
 * Static helpers that turn a DmsalenameBean into a Record for the dmsalename@cunderwrite layout
 * and back, delegating both directions to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmsalenameBean and a Record of dmsalename@cunderwrite.
public class DmsalenameRecord {
	public static Record getRecord(DmsalenameBean bean) {
		return BeanRecord.toRecord(bean, "dmsalename@cunderwrite");
	}

	public static DmsalenameBean getDmsalenameBean(Record record) {
		return (DmsalenameBean) BeanRecord.toBean(record, DmsalenameBean.class);
	}
}
