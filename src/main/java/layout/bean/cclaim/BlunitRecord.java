package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BlunitBean and a Record of blunit@cclaim.
public class BlunitRecord {
	/**
	 * The layout name is passed as a fixed literal for this bean.
	 */
	public static Record getRecord(BlunitBean bean) {
		return BeanRecord.toRecord(bean, "blunit@cclaim");
	}

	public static BlunitBean getBlunitBean(Record record) {
		return (BlunitBean) BeanRecord.toBean(record, BlunitBean.class);
	}
}
