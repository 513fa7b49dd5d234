package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PersonBean and a Record of person@mstperson.
public class PersonRecord {
	/**
	 * The literal "person@mstperson" names the layout of the built Record. Renaming the layout
	 * means changing this string.
	 */
	public static Record getRecord(PersonBean bean) {
		return BeanRecord.toRecord(bean, "person@mstperson");
	}

	/**
	 * The cast throws ClassCastException if toBean returns anything but a PersonBean.
	 */
	public static PersonBean getPersonBean(Record record) {
		return (PersonBean) BeanRecord.toBean(record, PersonBean.class);
	}
}
