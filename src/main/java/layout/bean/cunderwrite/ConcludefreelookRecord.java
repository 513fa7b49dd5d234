/*
 * Two static delegations to BeanRecord with no shared state: one passes the bean and a fixed
 * layout name, the other passes the record and the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludefreelookBean and a Record of concludefreelook@cunderwrite.
public class ConcludefreelookRecord {
	public static Record getRecord(ConcludefreelookBean bean) {
		return BeanRecord.toRecord(bean, "concludefreelook@cunderwrite");
	}

	public static ConcludefreelookBean getConcludefreelookBean(Record record) {
		// A null from toBean becomes null here; another class fails the cast with
		// ClassCastException.
		return (ConcludefreelookBean) BeanRecord.toBean(record, ConcludefreelookBean.class);
	}
}
