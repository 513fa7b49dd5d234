/*
 * Has no state of its own: each static method is a single BeanRecord call, one with the
 * dmblacklist layout name and one with the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmblacklistBean and a Record of dmblacklist@cunderwrite.
public class DmblacklistRecord {
	public static Record getRecord(DmblacklistBean bean) {
		return BeanRecord.toRecord(bean, "dmblacklist@cunderwrite");
	}

	public static DmblacklistBean getDmblacklistBean(Record record) {
		return (DmblacklistBean) BeanRecord.toBean(record, DmblacklistBean.class);
	}
}
