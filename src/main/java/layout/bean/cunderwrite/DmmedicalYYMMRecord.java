/*
 * getRecord hands the bean plus the fixed layout name to BeanRecord.toRecord, and
 * getDmmedicalYYMMBean casts what BeanRecord.toBean returns, so a result of another type throws
 * ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmmedicalYYMMBean and a Record of dmmedicalYYMM@cunderwrite.
public class DmmedicalYYMMRecord {
	public static Record getRecord(DmmedicalYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmmedicalYYMM@cunderwrite");
	}

	public static DmmedicalYYMMBean getDmmedicalYYMMBean(Record record) {
		return (DmmedicalYYMMBean) BeanRecord.toBean(record, DmmedicalYYMMBean.class);
	}
}
