package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TrpctrlBean and a Record of trpctrl@receipt.
public class TrpctrlRecord {
	/**
	 * Passes the bean with the literal layout name trpctrl@receipt.
	 */
	public static Record getRecord(TrpctrlBean bean) {
		return BeanRecord.toRecord(bean, "trpctrl@receipt");
	}

	/**
	 * The cast throws ClassCastException if toBean returns any other type.
	 */
	public static TrpctrlBean getTrpctrlBean(Record record) {
		return (TrpctrlBean) BeanRecord.toBean(record, TrpctrlBean.class);
	}
}
