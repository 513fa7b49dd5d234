/*
 * Both static methods defer to BeanRecord. The layout name pendingpolicy@cunderwrite selects the
 * Record form, and the reverse call is cast to PendingpolicyBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PendingpolicyBean and a Record of pendingpolicy@cunderwrite.
public class PendingpolicyRecord {
	public static Record getRecord(PendingpolicyBean bean) {
		return BeanRecord.toRecord(bean, "pendingpolicy@cunderwrite");
	}

	public static PendingpolicyBean getPendingpolicyBean(Record record) {
		return (PendingpolicyBean) BeanRecord.toBean(record, PendingpolicyBean.class);
	}
}
