/*
 * Maps a LastconsultBean to and from a Record by passing BeanRecord the layout name
 * lastconsult@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LastconsultBean and a Record of lastconsult@cunderwrite.
public class LastconsultRecord {
	public static Record getRecord(LastconsultBean bean) {
		return BeanRecord.toRecord(bean, "lastconsult@cunderwrite");
	}

	public static LastconsultBean getLastconsultBean(Record record) {
		return (LastconsultBean) BeanRecord.toBean(record, LastconsultBean.class);
	}
}
