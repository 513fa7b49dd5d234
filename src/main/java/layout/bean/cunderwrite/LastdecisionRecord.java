/*
 * Maps a LastdecisionBean to and from a Record by handing BeanRecord the layout name
 * lastdecision@cunderwrite or the bean class, then casting.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LastdecisionBean and a Record of lastdecision@cunderwrite.
public class LastdecisionRecord {
	public static Record getRecord(LastdecisionBean bean) {
		return BeanRecord.toRecord(bean, "lastdecision@cunderwrite");
	}

	public static LastdecisionBean getLastdecisionBean(Record record) {
		return (LastdecisionBean) BeanRecord.toBean(record, LastdecisionBean.class);
	}
}
