/*
 * toRecord gets the layout name dmunderwrite@cunderwrite. toBean gets only DmunderwriteBean.class,
 * and its result is cast back to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmunderwriteBean and a Record of dmunderwrite@cunderwrite.
public class DmunderwriteRecord {
	public static Record getRecord(DmunderwriteBean bean) {
		return BeanRecord.toRecord(bean, "dmunderwrite@cunderwrite");
	}

	public static DmunderwriteBean getDmunderwriteBean(Record record) {
		return (DmunderwriteBean) BeanRecord.toBean(record, DmunderwriteBean.class);
	}
}
