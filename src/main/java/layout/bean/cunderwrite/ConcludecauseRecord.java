/*
 * Stateless: getRecord passes the bean with a fixed layout name to BeanRecord, and the reverse
 * call passes the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludecauseBean and a Record of concludecause@cunderwrite.
public class ConcludecauseRecord {
	public static Record getRecord(ConcludecauseBean bean) {
		return BeanRecord.toRecord(bean, "concludecause@cunderwrite");
	}

	public static ConcludecauseBean getConcludecauseBean(Record record) {
		// A null result casts to null; any other class throws ClassCastException here.
		return (ConcludecauseBean) BeanRecord.toBean(record, ConcludecauseBean.class);
	}
}
