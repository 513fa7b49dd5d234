package layout.bean.license;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HistoryBean and a Record of history@license.
public class HistoryRecord {
	public static Record getRecord(HistoryBean bean) {
		return BeanRecord.toRecord(bean, "history@license");
	}

	/**
	 * The cast relies on toBean building an instance of the class it is given.
	 */
	public static HistoryBean getHistoryBean(Record record) {
		return (HistoryBean) BeanRecord.toBean(record, HistoryBean.class);
	}
}
