/*
 * Holds two static calls into BeanRecord for the layout name "dmfamily@cunderwrite", with the
 * reverse result cast to DmfamilyBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmfamilyBean and a Record of dmfamily@cunderwrite.
public class DmfamilyRecord {
	public static Record getRecord(DmfamilyBean bean) {
		return BeanRecord.toRecord(bean, "dmfamily@cunderwrite");
	}

	public static DmfamilyBean getDmfamilyBean(Record record) {
		return (DmfamilyBean) BeanRecord.toBean(record, DmfamilyBean.class);
	}
}
