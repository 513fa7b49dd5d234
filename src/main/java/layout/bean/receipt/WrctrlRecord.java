package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WrctrlBean and a Record of wrctrl@receipt.
public class WrctrlRecord {
	/**
	 * Passes the bean with the literal layout name wrctrl@receipt.
	 */
	public static Record getRecord(WrctrlBean bean) {
		return BeanRecord.toRecord(bean, "wrctrl@receipt");
	}

	/**
	 * The cast throws ClassCastException if toBean returns any other type.
	 */
	public static WrctrlBean getWrctrlBean(Record record) {
		return (WrctrlBean) BeanRecord.toBean(record, WrctrlBean.class);
	}
}
