/*
 * getRecord passes a CancelnewpolicyBean and the cancelnewpolicy@cunderwrite layout name to
 * BeanRecord.toRecord; getCancelnewpolicyBean passes a Record and the bean class to
 * BeanRecord.toBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CancelnewpolicyBean and a Record of cancelnewpolicy@cunderwrite.
public class CancelnewpolicyRecord {
	public static Record getRecord(CancelnewpolicyBean bean) {
		return BeanRecord.toRecord(bean, "cancelnewpolicy@cunderwrite");
	}

	public static CancelnewpolicyBean getCancelnewpolicyBean(Record record) {
		return (CancelnewpolicyBean) BeanRecord.toBean(record, CancelnewpolicyBean.class);
	}
}
