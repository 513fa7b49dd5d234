/*
 * Stateless: getRecord hands the bean to BeanRecord with the layout name, and getApplnYYMMBean
 * casts whatever BeanRecord builds back to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApplnYYMMBean and a Record of applnYYMM@cunderwrite.
public class ApplnYYMMRecord {
	public static Record getRecord(ApplnYYMMBean bean) {
		return BeanRecord.toRecord(bean, "applnYYMM@cunderwrite");
	}

	public static ApplnYYMMBean getApplnYYMMBean(Record record) {
		// The cast throws ClassCastException if BeanRecord returns some other type.
		return (ApplnYYMMBean) BeanRecord.toBean(record, ApplnYYMMBean.class);
	}
}
