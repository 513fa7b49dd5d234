package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PayinBean and a Record of payin@cbranch.
public class PayinRecord {
	public static Record getRecord(PayinBean bean) {
		return BeanRecord.toRecord(bean, "payin@cbranch");
	}

	/**
	 * The cast throws ClassCastException on another type; null passes unchanged.
	 */
	public static PayinBean getPayinBean(Record record) {
		return (PayinBean) BeanRecord.toBean(record, PayinBean.class);
	}
}
