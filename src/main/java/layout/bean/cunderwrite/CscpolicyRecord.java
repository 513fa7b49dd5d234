/*
 * Both static methods delegate to BeanRecord and keep no state. The result of toBean is cast to
 * CscpolicyBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CscpolicyBean and a Record of cscpolicy@cunderwrite.
public class CscpolicyRecord {
	public static Record getRecord(CscpolicyBean bean) {
		return BeanRecord.toRecord(bean, "cscpolicy@cunderwrite");
	}

	public static CscpolicyBean getCscpolicyBean(Record record) {
		return (CscpolicyBean) BeanRecord.toBean(record, CscpolicyBean.class);
	}
}
