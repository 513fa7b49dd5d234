/*
 * Both methods keep no state and delegate to BeanRecord, so calls may come in any order and from
 * any caller.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludeaddpremBean and a Record of concludeaddprem@cunderwrite.
public class ConcludeaddpremRecord {
	public static Record getRecord(ConcludeaddpremBean bean) {
		return BeanRecord.toRecord(bean, "concludeaddprem@cunderwrite");
	}

	public static ConcludeaddpremBean getConcludeaddpremBean(Record record) {
		// A null from toBean casts to null; an object of another class makes this cast throw
		// ClassCastException.
		return (ConcludeaddpremBean) BeanRecord.toBean(record, ConcludeaddpremBean.class);
	}
}
