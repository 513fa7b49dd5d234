/*
 * Keeps no state; getRecord hands the bean and a fixed layout name to BeanRecord, and the reverse
 * passes the bean class instead.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludehealthBean and a Record of concludehealth@cunderwrite.
public class ConcludehealthRecord {
	public static Record getRecord(ConcludehealthBean bean) {
		return BeanRecord.toRecord(bean, "concludehealth@cunderwrite");
	}

	public static ConcludehealthBean getConcludehealthBean(Record record) {
		// A null result stays null; an object of another class makes the cast throw
		// ClassCastException.
		return (ConcludehealthBean) BeanRecord.toBean(record, ConcludehealthBean.class);
	}
}
