/*
 * Stateless helpers that delegate to BeanRecord. The layout name literal, YYMM included, is passed
 * exactly as written, and getPhoneYYMMBean casts the result back to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PhoneYYMMBean and a Record of phoneYYMM@cunderwrite.
public class PhoneYYMMRecord {
	public static Record getRecord(PhoneYYMMBean bean) {
		return BeanRecord.toRecord(bean, "phoneYYMM@cunderwrite");
	}

	public static PhoneYYMMBean getPhoneYYMMBean(Record record) {
		return (PhoneYYMMBean) BeanRecord.toBean(record, PhoneYYMMBean.class);
	}
}
