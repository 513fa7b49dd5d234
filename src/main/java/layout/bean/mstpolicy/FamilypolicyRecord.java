/*
 * Thin wrappers over BeanRecord with no state; the familypolicy@mstpolicy name and the
 * FamilypolicyBean class literal are the only inputs beyond the argument.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FamilypolicyBean and a Record of familypolicy@mstpolicy.
public class FamilypolicyRecord {
	public static Record getRecord(FamilypolicyBean bean) {
		return BeanRecord.toRecord(bean, "familypolicy@mstpolicy");
	}

	public static FamilypolicyBean getFamilypolicyBean(Record record) {
		return (FamilypolicyBean) BeanRecord.toBean(record, FamilypolicyBean.class);
	}
}
