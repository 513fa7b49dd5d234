package layout.bean.srvpayroll;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PersonBean and a Record of person@srvpayroll.
public class PersonRecord {
	/**
	 * The layout name is a plain string literal, so the compiler never checks it against
	 * PersonBean's fields.
	 */
	public static Record getRecord(PersonBean bean) {
		return BeanRecord.toRecord(bean, "person@srvpayroll");
	}

	/**
	 * The cast throws ClassCastException if toBean returns an object of another class.
	 */
	public static PersonBean getPersonBean(Record record) {
		return (PersonBean) BeanRecord.toBean(record, PersonBean.class);
	}
}
