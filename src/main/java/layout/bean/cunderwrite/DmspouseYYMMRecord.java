/*
 * Converts a DmspouseYYMMBean to a Record of the dmspouseYYMM@cunderwrite layout, and a Record
 * back into that bean, both via BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmspouseYYMMBean and a Record of dmspouseYYMM@cunderwrite.
public class DmspouseYYMMRecord {
	public static Record getRecord(DmspouseYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmspouseYYMM@cunderwrite");
	}

	public static DmspouseYYMMBean getDmspouseYYMMBean(Record record) {
		return (DmspouseYYMMBean) BeanRecord.toBean(record, DmspouseYYMMBean.class);
	}
}
