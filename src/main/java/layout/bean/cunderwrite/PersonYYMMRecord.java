/*
 * Turns a PersonYYMMBean into a Record under personYYMM@cunderwrite through BeanRecord, and for
 * the reverse casts BeanRecord's result back to PersonYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PersonYYMMBean and a Record of personYYMM@cunderwrite.
public class PersonYYMMRecord {
	public static Record getRecord(PersonYYMMBean bean) {
		return BeanRecord.toRecord(bean, "personYYMM@cunderwrite");
	}

	public static PersonYYMMBean getPersonYYMMBean(Record record) {
		return (PersonYYMMBean) BeanRecord.toBean(record, PersonYYMMBean.class);
	}
}
