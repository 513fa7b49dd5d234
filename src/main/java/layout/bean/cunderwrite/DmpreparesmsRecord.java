/*
 * Static bridge for prepared-SMS rows: getRecord passes the bean and "dmpreparesms@cunderwrite" to
 * BeanRecord.toRecord, and getDmpreparesmsBean casts the bean built by BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmpreparesmsBean and a Record of dmpreparesms@cunderwrite.
public class DmpreparesmsRecord {
	public static Record getRecord(DmpreparesmsBean bean) {
		return BeanRecord.toRecord(bean, "dmpreparesms@cunderwrite");
	}

	public static DmpreparesmsBean getDmpreparesmsBean(Record record) {
		return (DmpreparesmsBean) BeanRecord.toBean(record, DmpreparesmsBean.class);
	}
}
