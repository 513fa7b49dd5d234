/*
 * Holds no state: the static methods hand everything to BeanRecord, passing the fixed name
 * dmcancelYYMM@cunderwrite one way and the bean class the other.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmcancelYYMMBean and a Record of dmcancelYYMM@cunderwrite.
public class DmcancelYYMMRecord {
	public static Record getRecord(DmcancelYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmcancelYYMM@cunderwrite");
	}

	public static DmcancelYYMMBean getDmcancelYYMMBean(Record record) {
		return (DmcancelYYMMBean) BeanRecord.toBean(record, DmcancelYYMMBean.class);
	}
}
