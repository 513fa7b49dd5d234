package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExcriderBean and a Record of excrider@cclaim.
public class ExcriderRecord {
	public static Record getRecord(ExcriderBean bean) {
		return BeanRecord.toRecord(bean, "excrider@cclaim");
	}

	/**
	 * The class literal and the cast must name the same bean; change them together.
	 */
	public static ExcriderBean getExcriderBean(Record record) {
		return (ExcriderBean) BeanRecord.toBean(record, ExcriderBean.class);
	}
}
