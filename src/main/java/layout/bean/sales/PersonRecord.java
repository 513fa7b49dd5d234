package layout.bean.sales;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PersonBean and a Record of person@sales.
public class PersonRecord {
	public static Record getRecord(PersonBean bean) {
		// The layout name "person@sales" must match the layout of the records this bean is read
		// from.
		return BeanRecord.toRecord(bean, "person@sales");
	}

	public static PersonBean getPersonBean(Record record) {
		return (PersonBean) BeanRecord.toBean(record, PersonBean.class);
	}
}
