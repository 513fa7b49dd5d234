/*
 * Turns a PremmissingBean into a Record with the layout name premmissing@cunderwrite via
 * BeanRecord, and casts toBean's result back to the bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PremmissingBean and a Record of premmissing@cunderwrite.
public class PremmissingRecord {
	public static Record getRecord(PremmissingBean bean) {
		return BeanRecord.toRecord(bean, "premmissing@cunderwrite");
	}

	public static PremmissingBean getPremmissingBean(Record record) {
		return (PremmissingBean) BeanRecord.toBean(record, PremmissingBean.class);
	}
}
