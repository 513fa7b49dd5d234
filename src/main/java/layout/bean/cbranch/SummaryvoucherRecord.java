/*
 * Static helpers that pass a SummaryvoucherBean or a Record to BeanRecord. They give the layout
 * name "summaryvoucher@cbranch" in one direction and cast the result to SummaryvoucherBean in the
 * other.
 */
package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SummaryvoucherBean and a Record of summaryvoucher@cbranch.
public class SummaryvoucherRecord {
	public static Record getRecord(SummaryvoucherBean bean) {
		return BeanRecord.toRecord(bean, "summaryvoucher@cbranch");
	}

	public static SummaryvoucherBean getSummaryvoucherBean(Record record) {
		return (SummaryvoucherBean) BeanRecord.toBean(record, SummaryvoucherBean.class);
	}
}
