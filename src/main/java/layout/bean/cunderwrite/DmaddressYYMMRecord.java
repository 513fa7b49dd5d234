/*
 * getRecord passes the bean and the literal layout name to BeanRecord.toRecord;
 * getDmaddressYYMMBean passes the Record and the bean class to BeanRecord.toBean and casts the
 * result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmaddressYYMMBean and a Record of dmaddressYYMM@cunderwrite.
public class DmaddressYYMMRecord {
	public static Record getRecord(DmaddressYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmaddressYYMM@cunderwrite");
	}

	public static DmaddressYYMMBean getDmaddressYYMMBean(Record record) {
		return (DmaddressYYMMBean) BeanRecord.toBean(record, DmaddressYYMMBean.class);
	}
}
