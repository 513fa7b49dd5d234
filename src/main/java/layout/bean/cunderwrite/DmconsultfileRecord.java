/*
 * Does no mapping of its own: both static methods delegate to BeanRecord, with the layout name for
 * building a Record and the bean class for reading one.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmconsultfileBean and a Record of dmconsultfile@cunderwrite.
public class DmconsultfileRecord {
	public static Record getRecord(DmconsultfileBean bean) {
		return BeanRecord.toRecord(bean, "dmconsultfile@cunderwrite");
	}

	public static DmconsultfileBean getDmconsultfileBean(Record record) {
		return (DmconsultfileBean) BeanRecord.toBean(record, DmconsultfileBean.class);
	}
}
