/*
 * getRecord hands BeanRecord.toRecord the bean and the literal layout name;
 * getDmapplicationYYMMBean hands BeanRecord.toBean the Record and the bean class, then casts what
 * it returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmapplicationYYMMBean and a Record of dmapplicationYYMM@cunderwrite.
public class DmapplicationYYMMRecord {
	public static Record getRecord(DmapplicationYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmapplicationYYMM@cunderwrite");
	}

	public static DmapplicationYYMMBean getDmapplicationYYMMBean(Record record) {
		return (DmapplicationYYMMBean) BeanRecord.toBean(record, DmapplicationYYMMBean.class);
	}
}
