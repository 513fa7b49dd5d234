/*
 * Static helpers that pass a SummaryvoucherYYBean or a Record to BeanRecord. They use the layout
 * name "summaryvoucherYY@cbranch" for getRecord and cast what toBean returns to
 * SummaryvoucherYYBean.
 */
package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SummaryvoucherYYBean and a Record of summaryvoucherYY@cbranch.
public class SummaryvoucherYYRecord {
	public static Record getRecord(SummaryvoucherYYBean bean) {
		return BeanRecord.toRecord(bean, "summaryvoucherYY@cbranch");
	}

	public static SummaryvoucherYYBean getSummaryvoucherYYBean(Record record) {
		return (SummaryvoucherYYBean) BeanRecord.toBean(record, SummaryvoucherYYBean.class);
	}
}
