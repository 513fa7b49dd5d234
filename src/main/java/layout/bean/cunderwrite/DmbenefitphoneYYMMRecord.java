/*
 * getRecord passes the bean plus the literal layout name to BeanRecord.toRecord;
 * getDmbenefitphoneYYMMBean passes the Record plus the bean class to BeanRecord.toBean and casts
 * the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbenefitphoneYYMMBean and a Record of dmbenefitphoneYYMM@cunderwrite.
public class DmbenefitphoneYYMMRecord {
	public static Record getRecord(DmbenefitphoneYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmbenefitphoneYYMM@cunderwrite");
	}

	public static DmbenefitphoneYYMMBean getDmbenefitphoneYYMMBean(Record record) {
		return (DmbenefitphoneYYMMBean) BeanRecord.toBean(record, DmbenefitphoneYYMMBean.class);
	}
}
