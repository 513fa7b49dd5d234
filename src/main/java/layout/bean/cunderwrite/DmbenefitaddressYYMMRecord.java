/*
 * getRecord hands BeanRecord.toRecord the bean and the literal layout name;
 * getDmbenefitaddressYYMMBean hands BeanRecord.toBean the Record and the bean class, then casts
 * the returned value.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbenefitaddressYYMMBean and a Record of dmbenefitaddressYYMM@cunderwrite.
public class DmbenefitaddressYYMMRecord {
	public static Record getRecord(DmbenefitaddressYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmbenefitaddressYYMM@cunderwrite");
	}

	public static DmbenefitaddressYYMMBean getDmbenefitaddressYYMMBean(Record record) {
		return (DmbenefitaddressYYMMBean) BeanRecord.toBean(record, DmbenefitaddressYYMMBean.class);
	}
}
