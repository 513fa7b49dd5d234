package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RejYYMMBean and a Record of rejYYMM@cclaim.
public class RejYYMMRecord {
	public static Record getRecord(RejYYMMBean bean) {
		return BeanRecord.toRecord(bean, "rejYYMM@cclaim");
	}

	/**
	 * The cast throws ClassCastException if toBean returns anything other than a RejYYMMBean.
	 */
	public static RejYYMMBean getRejYYMMBean(Record record) {
		return (RejYYMMBean) BeanRecord.toBean(record, RejYYMMBean.class);
	}
}
