/*
 * toRecord names the layout emailYYMM@cunderwrite. toBean is given only EmailYYMMBean.class, and
 * its result is cast back to it.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EmailYYMMBean and a Record of emailYYMM@cunderwrite.
public class EmailYYMMRecord {
	public static Record getRecord(EmailYYMMBean bean) {
		return BeanRecord.toRecord(bean, "emailYYMM@cunderwrite");
	}

	public static EmailYYMMBean getEmailYYMMBean(Record record) {
		return (EmailYYMMBean) BeanRecord.toBean(record, EmailYYMMBean.class);
	}
}
