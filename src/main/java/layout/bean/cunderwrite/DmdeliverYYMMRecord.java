/*
 * Holds two static methods that delegate in one call each to BeanRecord, using the layout name
 * "dmdeliverYYMM@cunderwrite" or the bean's class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmdeliverYYMMBean and a Record of dmdeliverYYMM@cunderwrite.
public class DmdeliverYYMMRecord {
	public static Record getRecord(DmdeliverYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmdeliverYYMM@cunderwrite");
	}

	public static DmdeliverYYMMBean getDmdeliverYYMMBean(Record record) {
		return (DmdeliverYYMMBean) BeanRecord.toBean(record, DmdeliverYYMMBean.class);
	}
}
