package layout.bean.cimb;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EmployeeBean and a Record of employee@cimb.
public class EmployeeRecord {
	public static Record getRecord(EmployeeBean bean) {
		return BeanRecord.toRecord(bean, "employee@cimb");
	}

	/**
	 * The cast throws ClassCastException if toBean returns anything other than an EmployeeBean.
	 */
	public static EmployeeBean getEmployeeBean(Record record) {
		return (EmployeeBean) BeanRecord.toBean(record, EmployeeBean.class);
	}
}
