package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UlriderBean and a Record of ulrider@universal.
public class UlriderRecord {
	public static Record getRecord(UlriderBean bean) {
		return BeanRecord.toRecord(bean, "ulrider@universal");
	}

	/**
	 * The cast throws ClassCastException if toBean returns any other type.
	 */
	public static UlriderBean getUlriderBean(Record record) {
		return (UlriderBean) BeanRecord.toBean(record, UlriderBean.class);
	}
}
