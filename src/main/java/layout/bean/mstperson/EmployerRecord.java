package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EmployerBean and a Record of employer@mstperson.
public class EmployerRecord {
	public static Record getRecord(EmployerBean bean) {
		// Every bean converted here targets the employer@mstperson layout name.
		return BeanRecord.toRecord(bean, "employer@mstperson");
	}

	public static EmployerBean getEmployerBean(Record record) {
		return (EmployerBean) BeanRecord.toBean(record, EmployerBean.class);
	}
}
