/*
 * Maps CancelrefuseBean to and from a Record by delegating both ways to BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CancelrefuseBean and a Record of cancelrefuse@cunderwrite.
public class CancelrefuseRecord {
	public static Record getRecord(CancelrefuseBean bean) {
		return BeanRecord.toRecord(bean, "cancelrefuse@cunderwrite");
	}

	public static CancelrefuseBean getCancelrefuseBean(Record record) {
		// The cast holds only if toBean builds an instance of the class it is given.
		return (CancelrefuseBean) BeanRecord.toBean(record, CancelrefuseBean.class);
	}
}
