package layout.bean.universal;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between UlrctrlBean and a Record of ulrctrl@universal.
public class UlrctrlRecord {
	public static Record getRecord(UlrctrlBean bean) {
		return BeanRecord.toRecord(bean, "ulrctrl@universal");
	}

	/**
	 * The cast throws ClassCastException if toBean returns any other type.
	 */
	public static UlrctrlBean getUlrctrlBean(Record record) {
		return (UlrctrlBean) BeanRecord.toBean(record, UlrctrlBean.class);
	}
}
