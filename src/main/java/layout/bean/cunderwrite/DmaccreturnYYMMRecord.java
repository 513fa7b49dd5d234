/*
 * Converts between DmaccreturnYYMMBean and a Record by calling BeanRecord with the layout name one
 * way and the bean class the other, casting the returned bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmaccreturnYYMMBean and a Record of dmaccreturnYYMM@cunderwrite.
public class DmaccreturnYYMMRecord {
	public static Record getRecord(DmaccreturnYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmaccreturnYYMM@cunderwrite");
	}

	public static DmaccreturnYYMMBean getDmaccreturnYYMMBean(Record record) {
		return (DmaccreturnYYMMBean) BeanRecord.toBean(record, DmaccreturnYYMMBean.class);
	}
}
