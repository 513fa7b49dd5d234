/*
 * Converts a DmtsrmovementBean into a Record of the dmtsrmovement@cunderwrite layout, and a Record
 * back into the bean, by delegating to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrmovementBean and a Record of dmtsrmovement@cunderwrite.
public class DmtsrmovementRecord {
	public static Record getRecord(DmtsrmovementBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrmovement@cunderwrite");
	}

	public static DmtsrmovementBean getDmtsrmovementBean(Record record) {
		return (DmtsrmovementBean) BeanRecord.toBean(record, DmtsrmovementBean.class);
	}
}
