/*
 * getRecord passes the bean and the literal layout name to BeanRecord.toRecord;
 * getDmbeneficiaryYYMMBean passes the Record and the bean class to BeanRecord.toBean and casts the
 * result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmbeneficiaryYYMMBean and a Record of dmbeneficiaryYYMM@cunderwrite.
public class DmbeneficiaryYYMMRecord {
	public static Record getRecord(DmbeneficiaryYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmbeneficiaryYYMM@cunderwrite");
	}

	public static DmbeneficiaryYYMMBean getDmbeneficiaryYYMMBean(Record record) {
		return (DmbeneficiaryYYMMBean) BeanRecord.toBean(record, DmbeneficiaryYYMMBean.class);
	}
}
