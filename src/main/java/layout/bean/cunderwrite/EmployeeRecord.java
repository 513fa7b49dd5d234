package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EmployeeBean and a Record of employee@cunderwrite.
public class EmployeeRecord {
	public static Record getRecord(EmployeeBean bean) {
		return BeanRecord.toRecord(bean, "employee@cunderwrite");
	}

	public static EmployeeBean getEmployeeBean(Record record) {
		return (EmployeeBean) BeanRecord.toBean(record, EmployeeBean.class);
	}
}
