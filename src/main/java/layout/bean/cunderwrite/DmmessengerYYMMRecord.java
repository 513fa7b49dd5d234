/*
 * Two static helpers: getRecord gives BeanRecord the bean and the layout name string, and
 * getDmmessengerYYMMBean casts the bean BeanRecord builds from a Record, passing a null result
 * through.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmmessengerYYMMBean and a Record of dmmessengerYYMM@cunderwrite.
public class DmmessengerYYMMRecord {
	public static Record getRecord(DmmessengerYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmmessengerYYMM@cunderwrite");
	}

	public static DmmessengerYYMMBean getDmmessengerYYMMBean(Record record) {
		return (DmmessengerYYMMBean) BeanRecord.toBean(record, DmmessengerYYMMBean.class);
	}
}
