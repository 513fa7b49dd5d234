/*
 * Static adapters that convert RekpfileBean to and from a Record through BeanRecord, always under
 * the rekpfile@cunderwrite layout name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RekpfileBean and a Record of rekpfile@cunderwrite.
public class RekpfileRecord {
	public static Record getRecord(RekpfileBean bean) {
		return BeanRecord.toRecord(bean, "rekpfile@cunderwrite");
	}

	public static RekpfileBean getRekpfileBean(Record record) {
		return (RekpfileBean) BeanRecord.toBean(record, RekpfileBean.class);
	}
}
