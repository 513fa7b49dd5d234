package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CustomerBean and a Record of customer@mstperson.
public class CustomerRecord {
	public static Record getRecord(CustomerBean bean) {
		// Every bean converted here targets the customer@mstperson layout name.
		return BeanRecord.toRecord(bean, "customer@mstperson");
	}

	public static CustomerBean getCustomerBean(Record record) {
		return (CustomerBean) BeanRecord.toBean(record, CustomerBean.class);
	}
}
