/*
 * Converts CanconsultBean into a Record of layout canconsult@cunderwrite through BeanRecord, and
 * back again by casting the result of toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CanconsultBean and a Record of canconsult@cunderwrite.
public class CanconsultRecord {
	public static Record getRecord(CanconsultBean bean) {
		return BeanRecord.toRecord(bean, "canconsult@cunderwrite");
	}

	public static CanconsultBean getCanconsultBean(Record record) {
		return (CanconsultBean) BeanRecord.toBean(record, CanconsultBean.class);
	}
}
