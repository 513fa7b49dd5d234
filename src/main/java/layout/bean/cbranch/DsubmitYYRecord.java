/*
 * Static helpers that pass a DsubmitYYBean or a Record to BeanRecord, along with the fixed layout
 * name "dsubmitYY@cbranch" or the bean class.
 */
package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DsubmitYYBean and a Record of dsubmitYY@cbranch.
public class DsubmitYYRecord {
	public static Record getRecord(DsubmitYYBean bean) {
		return BeanRecord.toRecord(bean, "dsubmitYY@cbranch");
	}

	public static DsubmitYYBean getDsubmitYYBean(Record record) {
		return (DsubmitYYBean) BeanRecord.toBean(record, DsubmitYYBean.class);
	}
}
