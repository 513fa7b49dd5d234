/*
 * Converts in both directions for the canceldmpolicy@cunderwrite layout: getRecord sends the bean
 * and layout name to BeanRecord, and getCanceldmpolicyBean casts the CanceldmpolicyBean that
 * BeanRecord builds.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CanceldmpolicyBean and a Record of canceldmpolicy@cunderwrite.
public class CanceldmpolicyRecord {
	public static Record getRecord(CanceldmpolicyBean bean) {
		return BeanRecord.toRecord(bean, "canceldmpolicy@cunderwrite");
	}

	public static CanceldmpolicyBean getCanceldmpolicyBean(Record record) {
		return (CanceldmpolicyBean) BeanRecord.toBean(record, CanceldmpolicyBean.class);
	}
}
