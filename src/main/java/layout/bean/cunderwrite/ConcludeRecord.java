/*
 * Both methods only delegate to BeanRecord, one with the literal layout name and one with
 * ConcludeBean.class as the target.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludeBean and a Record of conclude@cunderwrite.
public class ConcludeRecord {
	public static Record getRecord(ConcludeBean bean) {
		return BeanRecord.toRecord(bean, "conclude@cunderwrite");
	}

	public static ConcludeBean getConcludeBean(Record record) {
		return (ConcludeBean) BeanRecord.toBean(record, ConcludeBean.class);
	}
}
