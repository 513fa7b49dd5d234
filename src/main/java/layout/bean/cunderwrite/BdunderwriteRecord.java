/*
 * Thin static bridge: getRecord passes the bean and the bdunderwrite@cunderwrite layout name to
 * BeanRecord, and getBdunderwriteBean passes a Record and the bean class back, then casts the
 * result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BdunderwriteBean and a Record of bdunderwrite@cunderwrite.
public class BdunderwriteRecord {
	public static Record getRecord(BdunderwriteBean bean) {
		return BeanRecord.toRecord(bean, "bdunderwrite@cunderwrite");
	}

	public static BdunderwriteBean getBdunderwriteBean(Record record) {
		return (BdunderwriteBean) BeanRecord.toBean(record, BdunderwriteBean.class);
	}
}
