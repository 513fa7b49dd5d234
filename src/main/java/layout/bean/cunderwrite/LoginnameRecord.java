/*
 * Maps a LoginnameBean to and from a Record by passing BeanRecord the layout name
 * loginname@cunderwrite or the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LoginnameBean and a Record of loginname@cunderwrite.
public class LoginnameRecord {
	public static Record getRecord(LoginnameBean bean) {
		return BeanRecord.toRecord(bean, "loginname@cunderwrite");
	}

	public static LoginnameBean getLoginnameBean(Record record) {
		return (LoginnameBean) BeanRecord.toBean(record, LoginnameBean.class);
	}
}
