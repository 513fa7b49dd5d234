package layout.bean.cclaim;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExcinsurBean and a Record of excinsur@cclaim.
public class ExcinsurRecord {
	/**
	 * The layout name literal ties this converter to excinsur@cclaim.
	 */
	public static Record getRecord(ExcinsurBean bean) {
		return BeanRecord.toRecord(bean, "excinsur@cclaim");
	}

	public static ExcinsurBean getExcinsurBean(Record record) {
		return (ExcinsurBean) BeanRecord.toBean(record, ExcinsurBean.class);
	}
}
