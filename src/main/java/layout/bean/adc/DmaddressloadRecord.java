/*
 * Two static converters delegating to BeanRecord: the dmaddressload@adc layout name builds a
 * Record, and the bean class reads one back.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmaddressloadBean and a Record of dmaddressload@adc.
public class DmaddressloadRecord {
	public static Record getRecord(DmaddressloadBean bean) {
		return BeanRecord.toRecord(bean, "dmaddressload@adc");
	}

	public static DmaddressloadBean getDmaddressloadBean(Record record) {
		return (DmaddressloadBean) BeanRecord.toBean(record, DmaddressloadBean.class);
	}
}
