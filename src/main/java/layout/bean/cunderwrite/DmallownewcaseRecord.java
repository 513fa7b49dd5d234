/*
 * getRecord gives BeanRecord.toRecord the bean plus the literal layout name, and
 * getDmallownewcaseBean gives BeanRecord.toBean the Record plus the bean class and casts the
 * result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmallownewcaseBean and a Record of dmallownewcase@cunderwrite.
public class DmallownewcaseRecord {
	public static Record getRecord(DmallownewcaseBean bean) {
		return BeanRecord.toRecord(bean, "dmallownewcase@cunderwrite");
	}

	public static DmallownewcaseBean getDmallownewcaseBean(Record record) {
		return (DmallownewcaseBean) BeanRecord.toBean(record, DmallownewcaseBean.class);
	}
}
