/*
 * Holds two static converters that delegate to BeanRecord under the layout name
 * "dmfreelook@cunderwrite", casting the reverse result to DmfreelookBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmfreelookBean and a Record of dmfreelook@cunderwrite.
public class DmfreelookRecord {
	public static Record getRecord(DmfreelookBean bean) {
		return BeanRecord.toRecord(bean, "dmfreelook@cunderwrite");
	}

	public static DmfreelookBean getDmfreelookBean(Record record) {
		return (DmfreelookBean) BeanRecord.toBean(record, DmfreelookBean.class);
	}
}
