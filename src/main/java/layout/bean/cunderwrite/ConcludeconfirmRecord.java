/*
 * Holds no state; getRecord tags the bean with a fixed layout name for BeanRecord, and the other
 * method hands over the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ConcludeconfirmBean and a Record of concludeconfirm@cunderwrite.
public class ConcludeconfirmRecord {
	public static Record getRecord(ConcludeconfirmBean bean) {
		return BeanRecord.toRecord(bean, "concludeconfirm@cunderwrite");
	}

	public static ConcludeconfirmBean getConcludeconfirmBean(Record record) {
		// toBean's result is cast: null passes through, and an object of another class throws
		// ClassCastException.
		return (ConcludeconfirmBean) BeanRecord.toBean(record, ConcludeconfirmBean.class);
	}
}
