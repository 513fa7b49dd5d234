/*
 * Maps a LastpersonBean to and from a Record by passing BeanRecord the layout name
 * lastperson@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LastpersonBean and a Record of lastperson@cunderwrite.
public class LastpersonRecord {
	public static Record getRecord(LastpersonBean bean) {
		return BeanRecord.toRecord(bean, "lastperson@cunderwrite");
	}

	public static LastpersonBean getLastpersonBean(Record record) {
		return (LastpersonBean) BeanRecord.toBean(record, LastpersonBean.class);
	}
}
